/*
 * Collects free-text feedback and posts it, together with the saved tokenId, to the feedback URL
 * through OkHttpPostUtils. The request is given mHandler and the code 58, and the handler shows a
 * success toast and closes the screen only when a message with that code arrives. An empty entry
 * is rejected locally with a toast, and nothing is sent.
 */
package com.ixvafen.zycheguanjia;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ixvafen.zycheguanjia.utils.MapUtils;
import com.ixvafen.zycheguanjia.utils.OkHttpPostUtils;
import com.ixvafen.zycheguanjia.utils.ShareParamUtils;
import com.ixvafen.zycheguanjia.utils.ToastUtils;
import com.ixvafen.zycheguanjia.utils.UrlUtils;

import java.util.Map;

/**
 * 意见反馈
 */
public class FeedBackActivity extends TopBaseBarActivity {

    private Button btn_commit;
    private EditText et;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("意见反馈");
        setBackBtnIsVisible(true);
        btn_commit = (Button) findViewById(R.id.activity_feed_back_btn);
        et = (EditText) findViewById(R.id.activity_feed_back_et);
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a zero-length entry is rejected; text made only of spaces is still sent.
                if (TextUtils.isEmpty(et.getText().toString())) {
                    ToastUtils.showToast(FeedBackActivity.this, "反馈信息不能为空");
                } else {
                    Map<String, String> values = MapUtils.getmap();
                    // An empty string is sent when no tokenId has been saved.
                    values.put("tokenId", ShareParamUtils.getStringParam(FeedBackActivity.this, "tokenId", ""));
                    values.put("text", et.getText().toString());
                    // The 58 here is the message code that mHandler matches below, so the two
                    // values must change together.
                    OkHttpPostUtils.okHttpPostRequest(FeedBackActivity.this, UrlUtils.FEED_BACK, values, mHandler, 58, true);
                }
            }
        });
    }

    /**
     * Created as a field at construction, so it already exists when the click listener first uses
     * it.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Any other code is ignored, and the screen stays open for another try.
                case 58:
                    ToastUtils.showToast(FeedBackActivity.this, "提交成功");
                    finish();
                    break;
            }
            return false;
        }
    });
}
