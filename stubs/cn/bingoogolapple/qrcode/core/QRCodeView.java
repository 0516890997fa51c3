// Stand-in for BGAQRCode (cn.bingoogolapple.qrcode), not the real library: a camera preview (android.hardware.Camera,
// as the library uses) with a scan frame; while spotting, each preview frame (NV21: its first width*height bytes are
// the luminance) goes to decode() off the main thread, and the first text found is handed to the Delegate (spotting
// then stops). Needs the CAMERA permission and a camera; otherwise onScanQRCodeOpenCameraError().
package cn.bingoogolapple.qrcode.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class QRCodeView extends FrameLayout implements Camera.PreviewCallback {
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private final SurfaceView previewView;
    private final View frameView;
    private final Handler main = new Handler(Looper.getMainLooper());
    private ExecutorService decodeThread;
    private Camera camera;
    private Delegate delegate;
    private volatile boolean spotting;
    private Boolean lastDark;
    private int frameCount;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        previewView = new SurfaceView(context);
        addView(previewView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The scan frame is a fixed white square, 65% of the shorter side; unlike BGAQRCode, whose
        // scan box is styled by its qrcv_ layout attributes, this stub reads no such attributes.
        frameView = new View(context) {
            private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            @Override
            protected void onDraw(Canvas canvas) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
                paint.setColor(Color.WHITE);
                float side = Math.min(getWidth(), getHeight()) * 0.65f;
                float left = (getWidth() - side) / 2, top = (getHeight() - side) / 2;
                canvas.drawRect(left, top, left + side, top + side, paint);
            }
        };
        frameView.setVisibility(GONE);
        addView(frameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** Decoded text of a luminance frame ({@code rowStride} bytes a row), or null. Called off the main thread. */
    protected abstract String decode(byte[] luminance, int rowStride, int width, int height);

    public void startSpotAndShowRect() {
        frameView.setVisibility(VISIBLE);
        spotting = true;
        if (camera != null) {
            camera.setOneShotPreviewCallback(this);
            return;
        }
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            cameraError(null);
            return;
        }
        try {
            camera = Camera.open();
            if (camera == null) {
                cameraError(null);
                return;
            }
            camera.setPreviewDisplay(previewView.getHolder());
            camera.startPreview();
            decodeThread = Executors.newSingleThreadExecutor();
            camera.setOneShotPreviewCallback(this);
        } catch (Exception e) {
            cameraError(e);
        }
    }

    /**
     * Unlike BGAQRCode, where this only ends spotting and hides the frame while the preview keeps
     * running, this stub also stops the preview and releases the camera, so the next
     * startSpotAndShowRect reopens it.
     */
    public void stopSpotAndHiddenRect() {
        spotting = false;
        frameView.setVisibility(GONE);
        if (camera != null) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
        }
        camera = null;
        if (decodeThread != null) decodeThread.shutdown();
        decodeThread = null;
    }

    public void stopCamera() {
        stopSpotAndHiddenRect();
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (!spotting || data == null || decodeThread == null) return;
        Camera.Size size = camera.getParameters().getPreviewSize();
        final int width = size.width, height = size.height;
        decodeThread.execute(() -> {
            if (++frameCount % 10 == 1) brightness(data, width, width, height);
            String text = decode(data, width, width, height);
            main.post(() -> {
                if (!spotting) return;
                if (text != null) {
                    spotting = false;
                    if (delegate != null) delegate.onScanQRCodeSuccess(text);
                } else if (this.camera != null) {
                    this.camera.setOneShotPreviewCallback(this);
                }
            });
        });
    }

    private void brightness(byte[] data, int stride, int width, int height) {
        long sum = 0;
        int samples = 0;
        for (int y = 0; y < height; y += 16) {
            for (int x = 0; x < width; x += 16) {
                sum += data[y * stride + x] & 0xFF;
                samples++;
            }
        }
        final boolean dark = samples > 0 && sum / samples < 60;
        if (lastDark == null || lastDark != dark) {
            lastDark = dark;
            main.post(() -> {
                if (delegate != null) delegate.onCameraAmbientBrightnessChanged(dark);
            });
        }
    }

    private void cameraError(Exception e) {
        Log.w("QRCodeView", "camera unavailable", e);
        if (camera != null) camera.release();
        camera = null;
        if (delegate != null) delegate.onScanQRCodeOpenCameraError();
    }
}
