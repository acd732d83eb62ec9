/*
 * Shows text that looks bold by drawing each glyph both filled and outlined with a 0.7 pixel
 * stroke. Every constructor applies this after the superclass has set up its paint.
 */
package com.dalvano.nest_tree.widget_ui;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomBoldTextView extends AppCompatTextView {

    public CustomBoldTextView(Context context) {
        super(context);
        applyBold(context);
    }

    /**
     * Stroke width is in raw pixels, so the extra thickness looks thinner on denser screens. The
     * context argument is not used.
     */
    private void applyBold(Context context){
        //加粗字体
        TextPaint paint = getPaint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);//填充并描边
        paint.setStrokeWidth(0.7f);//设置线宽
    }

    public CustomBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyBold(context);
    }

    public CustomBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyBold(context);
    }
}
