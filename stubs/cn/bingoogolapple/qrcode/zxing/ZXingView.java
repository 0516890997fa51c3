// Stand-in for BGAQRCode (cn.bingoogolapple.qrcode), not the real library: QRCodeView that decodes QR codes with ZXing
// core. ZXing (com.google.zxing:core) is reached by reflection so that the build does not need it; scanning finds
// nothing unless that library is among the app's dependencies.
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {
    private Object reader;
    private Method decodeMethod, getText;
    private Constructor<?> sourceCtor, binarizerCtor, bitmapCtor;
    private boolean unavailable;

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String decode(byte[] luminance, int rowStride, int width, int height) {
        if (!load()) return null;
        try {
            Object source = sourceCtor.newInstance(luminance, rowStride, height, 0, 0, width, height, false);
            Object bitmap = bitmapCtor.newInstance(binarizerCtor.newInstance(source));
            return (String) getText.invoke(decodeMethod.invoke(reader, bitmap));
        } catch (Exception notFound) {
            return null;
        }
    }

    private synchronized boolean load() {
        if (reader != null) return true;
        if (unavailable) return false;
        try {
            ClassLoader cl = ZXingView.class.getClassLoader();
            // Only QR codes are read here, with QRCodeReader, whereas the library's ZXingView
            // decodes several barcode formats by default.
            Class<?> readerClass = Class.forName("com.google.zxing.qrcode.QRCodeReader", true, cl);
            Class<?> sourceClass = Class.forName("com.google.zxing.PlanarYUVLuminanceSource", true, cl);
            Class<?> luminanceClass = Class.forName("com.google.zxing.LuminanceSource", true, cl);
            Class<?> binarizerClass = Class.forName("com.google.zxing.common.HybridBinarizer", true, cl);
            Class<?> binarizerBase = Class.forName("com.google.zxing.Binarizer", true, cl);
            Class<?> bitmapClass = Class.forName("com.google.zxing.BinaryBitmap", true, cl);
            sourceCtor = sourceClass.getConstructor(byte[].class, int.class, int.class, int.class, int.class, int.class,
                    int.class, boolean.class);
            binarizerCtor = binarizerClass.getConstructor(luminanceClass);
            bitmapCtor = bitmapClass.getConstructor(binarizerBase);
            decodeMethod = readerClass.getMethod("decode", bitmapClass);
            getText = Class.forName("com.google.zxing.Result", true, cl).getMethod("getText");
            reader = readerClass.getConstructor().newInstance();
            return true;
        } catch (Exception e) {
            unavailable = true;
            Log.w("ZXingView", "com.google.zxing:core is not in the app; QR codes cannot be decoded", e);
            return false;
        }
    }
}
