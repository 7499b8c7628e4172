package com.jalnotor.yidastore.zbar;

import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.jalnotor.yidastore.R;
import com.jalnotor.yidastore.lll.base.BaseActivity;

import java.io.IOException;

/**
 * Scan screen: decodes the camera's preview frames with ZXing and returns the first code read
 * under "extra_string". Without a camera it says so and the back button closes it.
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private final MultiFormatReader reader = new MultiFormatReader();
    private Camera camera;
    private TextView tvHint;

    @Override
    protected int getLayout() {
        return R.layout.activity_capture;
    }

    @Override
    protected void init() {
        setTitle("扫一扫");
        tvHint = findViewById(R.id.tv_hint);
        if (Camera.getNumberOfCameras() == 0) {
            tvHint.setText("未检测到摄像头");
        } else {
            ((SurfaceView) findViewById(R.id.sv_preview)).getHolder().addCallback(this);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            tvHint.setText("无法打开摄像头");
            surfaceDestroyed(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }

    /** Frames are NV21: their first width x height bytes are the luminance ZXing reads. */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        try {
            String text = reader.decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
                    data, size.width, size.height, 0, 0, size.width, size.height, false)))).getText();
            setResult(RESULT_OK, new Intent().putExtra("extra_string", text));
            finish();
        } catch (NotFoundException e) {
            // no code in this frame: wait for the next one
        } finally {
            reader.reset();
        }
    }
}
