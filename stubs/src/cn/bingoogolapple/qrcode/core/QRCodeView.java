// Stand-in for BGAQRCode's QRCodeView: a scan view with a scan box that decodes pictures and reports to its Delegate.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        /**
         * Never called here, since no preview frames are read; BGAQRCode calls it when the camera
         * preview turns darker or lighter.
         */
        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    /** Pictures are scaled down until their longer side is at most this many pixels. */
    private static final int MAX_PICTURE_SIDE = 1920;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ScanBoxView scanBoxView;
    private Delegate delegate;
    private boolean cameraOpen;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scanBoxView = new ScanBoxView(context);
        scanBoxView.setVisibility(GONE);
        addView(scanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Decodes the text of a barcode in the bitmap, or returns null when there is none. */
    protected abstract String processBitmapData(Bitmap bitmap);

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** There is no live preview here: a device without a camera reports the open error. */
    public void startCamera() {
        if (cameraOpen) {
            return;
        }
        if (!getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            if (delegate != null) {
                delegate.onScanQRCodeOpenCameraError();
            }
            return;
        }
        cameraOpen = true;
    }

    /**
     * Only shows the scan box here. BGAQRCode's version also opens the camera when needed and
     * starts decoding preview frames, which never happens in this stub.
     */
    public void startSpotAndShowRect() {
        scanBoxView.setVisibility(VISIBLE);
    }

    public void stopCamera() {
        cameraOpen = false;
        scanBoxView.setVisibility(GONE);
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /** Decodes the picture at the path off the main thread; the delegate gets the text, or null. */
    public void decodeQRCode(final String picturePath) {
        new Thread(() -> {
            Bitmap bitmap = loadPicture(picturePath);
            final String result = bitmap == null ? null : processBitmapData(bitmap);
            mainHandler.post(() -> {
                if (delegate != null) {
                    delegate.onScanQRCodeSuccess(result);
                }
            });
        }).start();
    }

    private static Bitmap loadPicture(String picturePath) {
        if (picturePath == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picturePath, options);
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_PICTURE_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(picturePath, options);
    }
}
