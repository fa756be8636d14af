/*
 * Scans a QR code from live camera preview frames and returns its text to the caller. onResume
 * opens the camera and registers for frames, and onPause stops and releases it. The SurfaceHolder
 * callbacks record whether a surface exists, and preview starts from onResume or surfaceCreated,
 * whichever finds both camera and surface ready. Each frame is tried with one shared QRCodeReader.
 * The first success removes the frame callback, puts the text in extra "sn" with result code 2,
 * and finishes.
 */
package com.ixvafen.zycheguanjia.QrcodePackage;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixvafen.zycheguanjia.R;
import com.ixvafen.zycheguanjia.TopBaseBarActivity;
import com.ixvafen.zycheguanjia.utils.ToastUtils;

import java.io.IOException;

/**
 * 扫描二维码：从相机预览帧（NV21）中识别，识别到后以结果码2返回 "sn"
 */
public class CaptureActivity extends TopBaseBarActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private SurfaceView surfaceView;
    private Camera camera;
    /**
     * The surface can be created before or after onResume, so this flag lets onResume start
     * preview only once a surface exists; surfaceCreated covers the other order.
     */
    private boolean hasSurface = false;
    /**
     * One reader is reused for every frame; reset() in the finally block clears its state between
     * attempts.
     */
    private final QRCodeReader reader = new QRCodeReader();

    @Override
    protected int getContentView() {
        return R.layout.activity_capture;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("扫一扫");
        setBackBtnIsVisible(true);
        surfaceView = (SurfaceView) findViewById(R.id.activity_capture_sv_preview);
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // open() throws RuntimeException when the camera cannot be opened, for example when
            // another app holds it; the screen then shows a toast and closes, and returns so no
            // later line touches a null camera.
            camera = Camera.open();
        } catch (RuntimeException e) {
            ToastUtils.showToast(this, "无法打开相机");
            finish();
            return;
        }
        camera.setPreviewCallback(this);
        if (hasSurface) {
            startPreview(surfaceView.getHolder());
        }
    }

    @Override
    protected void onPause() {
        if (camera != null) {
            // The frame callback is removed before stopPreview and release, so no frame is
            // delivered for a released camera; camera is nulled so startPreview does nothing until
            // the next onResume.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    private void startPreview(SurfaceHolder holder) {
        // surfaceCreated can run while no camera is open (after a failed open, or while paused);
        // preview then waits for onResume.
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            // Rotates only the on-screen preview by 90 degrees for portrait; the bytes handed to
            // onPreviewFrame keep the sensor's orientation.
            camera.setDisplayOrientation(90);
            camera.startPreview();
        } catch (IOException e) {
            ToastUtils.showToast(this, "无法打开相机");
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Set before starting, so a later onResume also starts preview on this surface.
        hasSurface = true;
        startPreview(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so onResume does not try to start preview on a surface that is gone.
        hasSurface = false;
    }

    /**
     * 每一帧都尝试识别，识别不到就等下一帧
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Uses the camera's actual preview size so width and height match the frame bytes. The
        // crop covers the whole frame (left 0, top 0, full width and height), and false means no
        // horizontal flip. Only the leading luminance plane of the NV21 data is read.
        Camera.Size size = camera.getParameters().getPreviewSize();
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            // Detached at once, so frames already queued before finish() takes effect are not
            // decoded and returned again.
            camera.setPreviewCallback(null);
            Intent intent = new Intent();
            intent.putExtra("sn", result.getText());
            // The caller checks for result code 2 and reads the text from extra "sn".
            setResult(2, intent);
            finish();
        } catch (ReaderException e) {
            //本帧没有二维码
        } finally {
            // Runs whether or not decoding succeeded, so the shared reader starts clean on the
            // next frame.
            reader.reset();
        }
    }
}
