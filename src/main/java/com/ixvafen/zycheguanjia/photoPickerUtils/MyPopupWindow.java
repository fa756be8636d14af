/*
 * Builds a full-screen popup with a column of action buttons above a cancel button. Builder
 * collects BtnBean entries through setCommonBtn. createView inflates the layout and adds one
 * TextView per entry, with a background chosen by its place in the list and divider lines between
 * them. createPopupwindow then wraps that view in a MyPopupWindow. Button and cancel clicks run
 * their callback and dismiss the popup, and a tap on the root view also dismisses it.
 */
package com.ixvafen.zycheguanjia.photoPickerUtils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvafen.zycheguanjia.R;
import com.ixvafen.zycheguanjia.utils.L;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe 底部居中多功能PopupWindow
 */

public class MyPopupWindow extends PopupWindow {

    private final static String TAG = "MyPopupWindow";

    /**
     * The constructors are private, so instances come only from Builder.
     */
    private MyPopupWindow(Context context) {
        super(context);
    }

    private MyPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private MyPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private MyPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public static class Builder{

        private Context mContext;
        private View rootView;
        /**
         * Set only by createPopupwindow, and every click listener from createView dismisses
         * through it.
         */
        private PopupWindow mMyPopupWindow;
        /**
         * Row height for each button, 50dp converted to pixels; dividers use lineHeight of 1
         * pixel.
         */
        private int height;
        private int lineHeight;

        private OnCancelBtn mOnCancelBtn;
        private List<BtnBean> mCommentBtnList;
        private LayoutInflater inflater;
        private LinearLayout content;
        /**
         * Default cancel label, applied when createView runs.
         */
        private String cancelTv = "取消";

        public Builder(Context context) {
            mContext = context;

            //LayoutInflater的作用是将xml布局的文件完整的实例化为一个View的对象
            inflater = LayoutInflater.from(mContext);
            height = DensityUtils.dp2px(mContext, 50);
            lineHeight = 1;
        }

        /**
         * The cancel text and button list are read here, so setCancelBtn and setCommonBtn calls
         * must come before createView to take effect.
         */
        public Builder createView() {
            rootView = inflater.inflate(R.layout.popupwindow_my,null);
            TextView cancelTextView = (TextView)rootView.findViewById(R.id.popupwindow_cancel);
            cancelTextView.setText(cancelTv);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMyPopupWindow.dismiss();
                }
            });
            content = (LinearLayout) rootView.findViewById(R.id.popupwindow_comment);
            // Removes any children the layout file declares, so only the generated buttons and
            // lines remain.
            if (content.getChildCount()!= 0){
                content.removeAllViews();
            }
            if (mCommentBtnList != null){
                // For example, 3 buttons give top-rounded, line, middle, line, bottom-rounded; 2
                // give top, line, bottom; 1 gets all corners rounded; an empty list adds nothing.
                if (mCommentBtnList.size() == 1){
                    addView(0,0);
                }else {
                    for (int i = 0; i < mCommentBtnList.size(); i++) {
                        if (i == 0){
                            addView(1,i);
                            addLine();
                        }else if (i == mCommentBtnList.size() - 1){
                            addView(2,i);
                        }else {
                            addView(3,i);
                            addLine();
                        }
                    }
                }
            }
            // This is the same view as cancelTextView.
            TextView tvCancel = (TextView) rootView.findViewById(R.id.popupwindow_cancel);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    mMyPopupWindow.dismiss();

                    if (mOnCancelBtn != null){
                        mOnCancelBtn.onClick();
                    }

                }
            });

            return this;
        }

        /**
         * position is final because the click listener captures it to find the entry's callback.
         */
        private void addView(int type, final int position) {
            TextView tv = (TextView) inflater.inflate(R.layout.item_popupwindow_style, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            int resId = 0;
            switch (type) {
                case 0://只有一个 全部圆角
                    resId = R.drawable.click_white_circle;
                    break;
                case 1://第一个，上面圆角
                    resId = R.drawable.click_white_top_circle;
                    break;
                case 2://最后一个，下面圆角
                    resId = R.drawable.click_white_bottom_circle;
                    break;
                case 3://中间
                    resId = R.drawable.click_white_empty_circle;
                    break;
            }
            tv.setBackgroundResource(resId);
            tv.setText(mCommentBtnList.get(position).title);
            tv.setTextColor(ContextCompat.getColor(mContext, mCommentBtnList.get(position).colorId));
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entry's callback runs before the popup is dismissed.
                    mCommentBtnList.get(position).mOnCommenBtn.onClick();
                    mMyPopupWindow.dismiss();
                }
            });
            content.addView(tv,params);
        }

        private void addLine() {
            View line = new View(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, lineHeight);
            line.setBackgroundColor(ContextCompat.getColor(mContext,R.color.gray_line));
            content.addView(line,params);
        }

        public Builder setCancelBtn(String text,OnCancelBtn cancelBtn){
            L.i(TAG,text);
            mOnCancelBtn = cancelBtn;
            if (!EmptyUtils.isEmpty(text)){
                cancelTv = text;
            }
            return this;
        }

        public Builder setCancelBtn(OnCancelBtn cancelBtn){
            mOnCancelBtn = cancelBtn;
            return this;
        }

        public Builder setCommonBtn(String text,int colorId,OnCommenBtn btn){
            L.i(TAG,text);
            // Position -1 appends the button to the end.
            setCommonBtn(text,colorId,btn,-1);
            return this;
        }

        public Builder setCommonBtn(String text,OnCommenBtn btn){
            L.i(TAG,text);
            // Uses R.color.gray_33 as the default text colour.
            setCommonBtn(text, R.color.gray_33,btn,-1);
            return this;
        }

        /**
         * A non-negative position inserts at that index and shifts later entries; it must not
         * exceed the current count, or ArrayList.add throws IndexOutOfBoundsException.
         */
        public Builder setCommonBtn(String text,int colorId,OnCommenBtn btn,int position){

            if (mCommentBtnList == null){
                mCommentBtnList = new ArrayList<>();
            }
            BtnBean btnBean = new BtnBean(text,colorId,btn);
            if (position < 0){
                mCommentBtnList.add(btnBean);
            }else {
                mCommentBtnList.add(position,btnBean) ;
            }

            return this;
        }

        public PopupWindow createPopupwindow(){
            // The view is built only once, so later button changes do not reach a view that
            // already exists.
            if (rootView == null){
                createView();
            }
            // Each call creates a new popup over the same root view and repoints mMyPopupWindow,
            // so the click handlers dismiss the newest one. MATCH_PARENT in both directions makes
            // it cover the window.
            mMyPopupWindow = new MyPopupWindow(rootView,LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
            // Resizes the popup when the soft keyboard appears.
            mMyPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            return mMyPopupWindow;
        }

        /**
         * Holds one button's label, colour resource id and click callback.
         */
        class BtnBean{
            public BtnBean(String title, int colorId, OnCommenBtn mOnCommenBtn) {
                this.title = title;
                this.colorId = colorId;
                this.mOnCommenBtn = mOnCommenBtn;
            }

            public String title;
            public int colorId;
            public OnCommenBtn mOnCommenBtn;
        }

    }

    public interface OnCancelBtn{
        void onClick();
    }

    public interface OnCommenBtn{
        void onClick();
    }

}
