/*
 * Collects a device number and an installation position, checks the number against the server, and
 * hands the matching device list back to the caller with result code 2. The number can be typed in
 * or filled from a scan: the scan link requests camera, storage and audio permissions, starts
 * CaptureActivity when they are granted, and its result writes the number into et_sn. The commit
 * button checks that both fields are filled and posts the token and number. mHandler handles the
 * reply as message 25 and refuses an empty list or a device whose first entry has status 2.
 */
package com.ixvafen.zycheguanjia;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;
import com.ixvafen.zycheguanjia.QrcodePackage.CaptureActivity;
import com.ixvafen.zycheguanjia.bean.UrlBean.GetDeviceLIst;
import com.ixvafen.zycheguanjia.utils.MapUtils;
import com.ixvafen.zycheguanjia.utils.OkHttpPostUtils;
import com.ixvafen.zycheguanjia.utils.PermissionsChecker;
import com.ixvafen.zycheguanjia.utils.ShareParamUtils;
import com.ixvafen.zycheguanjia.utils.ToastUtils;
import com.ixvafen.zycheguanjia.utils.UrlUtils;

import java.util.ArrayList;
import java.util.Map;

public class InportSnActivity extends TopBaseBarActivity {
    @BindView(R.id.activity_inport_sn_et_sn)
    EditText et_sn;
    @BindView(R.id.activity_inport_sn_btn_commit)
    Button btn_commit;
    @BindView(R.id.activity_inport_sn)
    LinearLayout activityInportSn;
    @BindView(R.id.activity_inport_sn_et_install_position)
    EditText et_install_position;
    @BindView(R.id.activity_inport_sn_tv_scan)
    TextView activityInportSnTvScan;

    private PermissionsChecker mPermissionsChecker;
    /**
     * Matches the request code 2 passed to MPermissions.requestPermissions and the case 2 of the
     * permission proxy.
     */
    private static final int REQUECT_CODE_CAMERA = 2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_inport_sn;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        setTitle("输入设备号");
        setBackBtnIsVisible(true);
        mPermissionsChecker = new PermissionsChecker(this);

    }

    /**
     * The tokenId saved in shared parameters (an empty string if absent) and the typed number make
     * up the request; 25 is the message code that mHandler's switch handles.
     */
    private void requestDatas(String et_sn) {
        Map<String, String> map = MapUtils.getmap();
        map.put("tokenId", ShareParamUtils.getStringParam(this, "tokenId", ""));
        map.put("imei", et_sn);
        OkHttpPostUtils.okHttpPostRequest(this, UrlUtils.GET_DEVICE_LIST, map, mHandler, 25, true);
    }
    /**
     * The reply arrives as a Message whose obj is the parsed GetDeviceLIst; for any other what
     * value nothing happens and false is returned.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 25: {
                    GetDeviceLIst getDeviceLIst = (GetDeviceLIst) msg.obj;
                    Intent intent = new Intent();
                    // The list is cast to ArrayList because putParcelableArrayListExtra takes that
                    // type.
                    ArrayList<GetDeviceLIst.DataBean> list = (ArrayList<GetDeviceLIst.DataBean>) getDeviceLIst.getData();
                    for (int i = 0; i < list.size(); i++) {
                        Log.e("1511","-------------------------------------------------------"+list.get(i).getSn());
                    }
                    // Only the first entry's status is checked; when the list is not empty and
                    // that status is not 2, the whole list, the typed number and the position go
                    // back to the caller.
                    if (list.size()!=0){
                        //判断是否已经绑定设备 2：表示已经被绑定
                        if (list.get(0).getStatus() ==2){
                            ToastUtils.showToast(InportSnActivity.this,"该设备已被绑定");
                        }else {
                            intent.putParcelableArrayListExtra("get_device_list",list);
                            // The number and position are read from the fields when the reply
                            // arrives, not when the request was sent.
                            intent.putExtra("sn", et_sn.getText().toString());
                            intent.putExtra("devicepositions",et_install_position.getText().toString());
                            setResult(2, intent);
                            InportSnActivity.this.finish();
                        }
                    }else
                        ToastUtils.showToast(InportSnActivity.this,"没有该设备！");

                    break;
                }
            }
            return false;
        }
    });

    /**
     * 检查相机是否被占用
     */
    public boolean isCameraPermission() {
        // Opening and releasing the camera works only if the camera is available; any exception
        // counts as false. The result is only logged before the permission request.
        try {
            final Camera final_camera = Camera.open();
            final_camera.release();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
    @OnClick({R.id.activity_inport_sn_btn_commit, R.id.activity_inport_sn_tv_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_inport_sn_btn_commit:
                // An empty number is reported first, only one field gets an error at a time, and
                // the request is sent only when both fields are filled.
                if (et_sn.getText().toString().equals("")){
                    et_sn.setError("设备号不能为空");
                }else if (et_install_position.getText().toString().equals("")){
                    et_install_position.setError("安装位置不能为空");
                }else
                    requestDatas(et_sn.getText().toString());
                break;
            case R.id.activity_inport_sn_tv_scan:
                Log.e("1511","isopen:"+isCameraPermission());
                // Request code 2 sends the answer through the permission proxy to
                // requestSdcardSuccess or requestSdcardFailed.
                MPermissions.requestPermissions(this, 2, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.RECORD_AUDIO);
                break;
        }

    }

    private boolean checkPermissionIsDeny() {
        return checkCallingOrSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 只需要调用代理
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * 权限通过的处理
     */
    @PermissionGrant(REQUECT_CODE_CAMERA)
    public void requestSdcardSuccess() {
        // 10 is REQUEST_CODE_FROM_CAPTURE_ACTIVITY, which onActivityResult checks.
        startActivityForResult(new Intent(this, CaptureActivity.class), 10);
    }

    /**
     * 权限不通过的处理
     */
    @PermissionDenied(REQUECT_CODE_CAMERA)
    public void requestSdcardFailed() {
        Toast.makeText(InportSnActivity.this, "请允许打开照相权限!", Toast.LENGTH_SHORT).show();
    }

    private static final int REQUEST_CODE_FROM_CAPTURE_ACTIVITY = 10;//扫描，返回条码码值

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a scan result with result code 2 fills in the number; any other result leaves et_sn
        // unchanged.
        if (resultCode == 2 && requestCode == REQUEST_CODE_FROM_CAPTURE_ACTIVITY) {
            et_sn.setText(data.getStringExtra("sn"));
        }
    }
}
