// Stand-in for BGAQRCode (cn.bingoogolapple.qrcode), not the real library: camera preview (CameraX) with a scan frame;
// while spotting, each frame's luminance goes to decode() and the first text found is handed to the Delegate (spotting
// then stops). Needs the CAMERA permission and a LifecycleOwner activity; otherwise onScanQRCodeOpenCameraError().
package cn.bingoogolapple.qrcode.core;

import android.Manifest;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class QRCodeView extends FrameLayout {
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private final PreviewView previewView;
    private final View frameView;
    private final Handler main = new Handler(Looper.getMainLooper());
    private ExecutorService analysisThread;
    private ProcessCameraProvider cameraProvider;
    private Delegate delegate;
    private volatile boolean spotting;
    private Boolean lastDark;
    private int frameCount;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        previewView = new PreviewView(context);
        addView(previewView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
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
        if (cameraProvider != null) return;
        LifecycleOwner owner = findOwner(getContext());
        if (owner == null || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            cameraError(null);
            return;
        }
        final ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(getContext());
        future.addListener(() -> {
            try {
                cameraProvider = future.get();
                Preview preview = new Preview.Builder().build();
                preview.setSurfaceProvider(previewView.getSurfaceProvider());
                ImageAnalysis analysis = new ImageAnalysis.Builder()
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build();
                analysisThread = Executors.newSingleThreadExecutor();
                analysis.setAnalyzer(analysisThread, this::analyze);
                cameraProvider.unbindAll();
                cameraProvider.bindToLifecycle(owner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis);
            } catch (Exception e) {
                cameraError(e);
            }
        }, ContextCompat.getMainExecutor(getContext()));
    }

    public void stopSpotAndHiddenRect() {
        spotting = false;
        frameView.setVisibility(GONE);
        if (cameraProvider != null) cameraProvider.unbindAll();
        cameraProvider = null;
        if (analysisThread != null) analysisThread.shutdown();
        analysisThread = null;
    }

    private void analyze(ImageProxy image) {
        try {
            if (!spotting) return;
            ImageProxy.PlaneProxy plane = image.getPlanes()[0];
            ByteBuffer buffer = plane.getBuffer();
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            int width = image.getWidth(), height = image.getHeight(), stride = plane.getRowStride();
            if (++frameCount % 10 == 0) brightness(data, stride, width, height);
            String text = decode(data, stride, width, height);
            if (text != null) {
                spotting = false;
                main.post(() -> {
                    if (delegate != null) delegate.onScanQRCodeSuccess(text);
                });
            }
        } finally {
            image.close();
        }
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
        cameraProvider = null;
        if (delegate != null) delegate.onScanQRCodeOpenCameraError();
    }

    private static LifecycleOwner findOwner(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof LifecycleOwner) return (LifecycleOwner) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
