// Stand-in for the Baidu street-view view: the real one is Baidu's street-view renderer fed by a
// remote server. A grey panel that shows, as text, the point setPanorama was asked to load, and
// reports load begin at once and load end on the main thread.
package com.baidu.lbsapi.panoramaview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Locale;

public class PanoramaView extends TextView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PanoramaViewListener listener;
    private ImageDefinition imageDefinition;

    public PanoramaView(Context context) {
        this(context, null);
    }

    public PanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }

    public void setPanoramaViewListener(PanoramaViewListener listener) {
        this.listener = listener;
    }

    public void setPanoramaImageLevel(ImageDefinition definition) {
        this.imageDefinition = definition;
    }

    /** x is the BD-09 longitude, y the latitude. */
    public void setPanorama(double x, double y, int type) {
        setText(String.format(Locale.US, "街景 经度%.6f 纬度%.6f", x, y));
        if (listener == null) {
            return;
        }
        listener.onLoadPanoramaBegin();
        final String json = String.format(Locale.US, "{\"x\":%.6f,\"y\":%.6f,\"type\":%d}", x, y, type);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLoadPanoramaEnd(json);
                }
            }
        });
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }

    public enum ImageDefinition {
        ImageDefinitionHigh
    }
}
