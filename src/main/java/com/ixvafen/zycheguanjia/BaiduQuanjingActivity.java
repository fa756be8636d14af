/*
 * Shows a street-level panorama in a PanoramaView for the coordinates passed as the string extras
 * "lat" and "lng". init binds the views, registers a listener that only logs load start, end and
 * errors, and sets high image detail. It then parses and converts the coordinates and requests the
 * panorama. Missing extras give a toast and a fixed point; unparsable ones give only a toast. The
 * activity forwards pause, resume and destroy to the panorama view.
 */
package com.ixvafen.zycheguanjia;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.baidu.lbsapi.panoramaview.PanoramaViewListener;
import com.baidu.lbsapi.tools.CoordinateConverter;
import com.baidu.lbsapi.tools.Point;
import com.jaeger.library.StatusBarUtil;
import com.ixvafen.zycheguanjia.application.MyApplication;
import com.ixvafen.zycheguanjia.utils.ToastUtils;

public class BaiduQuanjingActivity extends TopBaseBarActivity{

    @BindView(R.id.panorama)
    PanoramaView mPanoView;
    @BindView(R.id.activity_baidu_quanjing)
    RelativeLayout activityBaiduQuanjing;

    public static String TAG = "BaiduQuanjingActivity";

    /**
     * An empty string means no coordinate; null extras are replaced with it so the equals checks
     * cannot throw.
     */
    private String lat = "" ;
    private String lng = "" ;

    @Override
    protected int getContentView() {
	    // initBMapManager runs with every layout request; its null check means repeated calls
	    // create at most one manager.
	    initBMapManager();
        return R.layout.activity_baidu_quanjing;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
	    setBackBtnIsVisible(true);
	    setTitle("街景地图");
	    StatusBarUtil.setColorNoTranslucent(BaiduQuanjingActivity.this, Color.parseColor("#7168f5"));
	    ButterKnife.bind(this);
	    lat = getIntent().getStringExtra("lat");
	    lng = getIntent().getStringExtra("lng");
	    // Missing extras fall back to the default position below
	    if (lat == null) lat = "";
	    if (lng == null) lng = "";

        //设置全景图Listener
        mPanoView.setPanoramaViewListener(new PanoramaViewListener() {

            //开始加载回调
            @Override
            public void onLoadPanoramaBegin() {
                Log.i(TAG, "onLoadPanoramaStart...");
            }

            //加载结束回调
            @Override
            public void onLoadPanoramaEnd(String jsonStr) {
                Log.i(TAG, "onLoadPanoramaEnd : " + jsonStr);
            }

            //加载出错回调
            @Override
            public void onLoadPanoramaError(String error) {
                Log.i(TAG, "onLoadPanoramaError : " + error);
            }

            //描述文件加载回调
            @Override
            public void onDescriptionLoadEnd(String json) {
            }

            //自定义label击中回调
            @Override
            public void onCustomMarkerClick(String key) {
            }

            @Override
            public void onMessage(String markName, int markId) {
            }

            //全景图滑动开始
            @Override
            public void onMoveStart() {
            }

            //全景图滑动结束
            @Override
            public void onMoveEnd() {
            }
        });

        //设置全景图清晰度
        mPanoView.setPanoramaImageLevel(PanoramaView.ImageDefinition.ImageDefinitionHigh);

        if (!lat.equals("") && !lng.equals("")) {
            try {
                // A non-numeric string makes parseDouble throw NumberFormatException, and the
                // catch then shows a toast without setting any panorama.
                Double D_lat = Double.parseDouble(lat);
                Double D_lng = Double.parseDouble(lng);

                // Point takes longitude first: with lat "22.5" and lng "114.0" the point has x
                // 114.0 and y 22.5.
                Point WLPoint = new Point(D_lng, D_lat);
                // The input is treated as GCJ-02 and converted; only the converted x and y reach
                // setPanorama.
                Point BDPoint = CoordinateConverter.converter(CoordinateConverter.COOR_TYPE.COOR_TYPE_GCJ02, WLPoint);
                Point REPoint = CoordinateConverter.LLConverter2MC(BDPoint.x, BDPoint.y);
                Log.e("1511", "D_lat:" + D_lat + " D_lng:" + D_lng +"  baidulat:"+BDPoint.x+" baidulng:"+BDPoint.y+" mc.x:"+REPoint.x+" mc.y:"+REPoint.y);

                mPanoView.setPanorama(BDPoint.x, BDPoint.y, 2);
            } catch (Exception e) {
                ToastUtils.showToast(BaiduQuanjingActivity.this, "坐标点有误");
            }
        } else {
            ToastUtils.showToast(BaiduQuanjingActivity.this, "位置点有误");
            // Even without usable extras the view opens at this fixed point, after the toast.
            mPanoView.setPanorama(113.96836095913889, 22.5855202711269, 2);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    }

	private void initBMapManager () {
		MyApplication app = (MyApplication) this.getApplication();
		// The manager lives on the application object, so every activity that runs this check
		// shares one instance.
		if (app.mBMapManager == null) {
			app.mBMapManager = new BMapManager(app);
			app.mBMapManager.init(new MyApplication.MyGeneralListener());
		}
	}

    @Override
    protected void onPause() {
        super.onPause();
        // The panorama view receives the same pause and resume calls as the activity, so its
        // lifecycle follows the activity's.
        mPanoView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPanoView.onResume();
    }

    @Override
    protected void onDestroy() {
        mPanoView.destroy();
        super.onDestroy();
    }


}
