// Stand-in for BGAQRCode's ScanBoxView: draws the scan frame in the middle of the scan view.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class ScanBoxView extends View {

    private final Paint maskPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean onlyDecodeScanBoxArea;

    public ScanBoxView(Context context) {
        super(context);
        maskPaint.setColor(Color.parseColor("#60000000"));
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /**
     * The flag is stored but nothing here reads it, so decodeQRCode always decodes the whole
     * picture; in BGAQRCode, true limits preview decoding to the scan box area.
     */
    public boolean isOnlyDecodeScanBoxArea() {
        return onlyDecodeScanBoxArea;
    }

    public void setOnlyDecodeScanBoxArea(boolean onlyDecodeScanBoxArea) {
        this.onlyDecodeScanBoxArea = onlyDecodeScanBoxArea;
    }

    /**
     * Draws a fixed square, two thirds of the shorter side, with a dim mask around it and a plain
     * border; BGAQRCode's box also draws corner marks and a moving scan line, sized by attributes.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        int side = Math.min(width, height) * 2 / 3;
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        int right = left + side;
        int bottom = top + side;
        canvas.drawRect(0, 0, width, top, maskPaint);
        canvas.drawRect(0, top, left, bottom, maskPaint);
        canvas.drawRect(right, top, width, bottom, maskPaint);
        canvas.drawRect(0, bottom, width, height, maskPaint);
        canvas.drawRect(left, top, right, bottom, borderPaint);
    }
}
