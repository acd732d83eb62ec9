/*
 * A round check box drawn entirely in onDraw: a filled circle with a white tick when checked, a
 * gray ring when not. Clicks toggle the state through the listener set in the constructor, and
 * setChecked is the single path that stores the state, redraws and notifies the
 * OnCheckedChangeListener. The default size is 22 dp, and all drawing scales from the smaller side
 * of the view.
 */
package com.dalvano.nest_tree.widget_ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * 圆形勾选框；点击切换选中状态（设置了自己的点击监听后由监听决定）
 */
public class SmoothCheckBox extends View implements Checkable {

    private static final int CHECKED_COLOR = 0xFF5FC1C7;
    private static final int UNCHECKED_COLOR = 0xFFD2D2D2;

    /**
     * One paint reused for fill and stroke; style, width and color are set again before each
     * shape.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused path, reset before each draw so tick segments do not accumulate.
     */
    private final Path tick = new Path();
    private boolean checked;
    private OnCheckedChangeListener listener;

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A later setOnClickListener replaces this one, so toggling then depends on the caller's
        // listener.
        setOnClickListener(v -> toggle());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 22 dp in pixels; at density 2 that is 44 px, which resolveSize keeps within AT_MOST
        // limits and replaces under EXACTLY.
        int size = (int) (22 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // Stroke is a twelfth of the side; a 44 px view gives about 3.7 px.
        float stroke = size / 12;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        if (checked) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(CHECKED_COLOR);
            canvas.drawCircle(cx, cy, size / 2, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke * 1.5f);
            paint.setColor(0xFFFFFFFF);
            tick.reset();
            // Tick runs from left of center down to just below center, then up to the right, all
            // as fractions of size so it scales with the view.
            tick.moveTo(cx - size * 0.22f, cy);
            tick.lineTo(cx - size * 0.05f, cy + size * 0.17f);
            tick.lineTo(cx + size * 0.24f, cy - size * 0.14f);
            canvas.drawPath(tick, paint);
        } else {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setColor(UNCHECKED_COLOR);
            // The radius is reduced by the stroke width so the ring stays inside the view bounds.
            canvas.drawCircle(cx, cy, size / 2 - stroke, paint);
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // Returning early means setting the same value neither redraws nor calls the listener.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        invalidate();
        if (listener != null) {
            // The listener runs after the field changes, so isChecked() already returns the new
            // value inside it.
            listener.onCheckedChanged(this, checked);
        }
    }

    public void setChecked(boolean checked, boolean animate) {
        setChecked(checked);
    }

    @Override
    public void toggle() {
        // Clicks arrive here through the constructor's listener.
        setChecked(!checked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }
}
