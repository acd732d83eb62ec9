// Stand-in for ParallaxBackLayout (com.github.anzewei.parallaxbacklayout.widget): drag from the edge to close the activity.
package com.github.anzewei.parallaxbacklayout.widget;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ParallaxBackLayout extends FrameLayout {

    public static final int EDGE_MODE_FULL = 0;
    public static final int EDGE_MODE_DEFAULT = 1;
    public static final int EDGE_LEFT = 1;
    public static final int EDGE_RIGHT = 2;

    public static final int STATE_IDLE = 0;
    public static final int STATE_DRAGGING = 1;

    private Activity activity;
    private View content;
    private int edgeMode = EDGE_MODE_DEFAULT;
    private int edgeFlag = EDGE_LEFT;
    private int layoutType;
    private ParallaxSlideCallback slideCallback;
    private final int touchSlop;
    private final int edgeSize;
    private float downX;
    private float downY;
    private boolean dragging;

    public ParallaxBackLayout(Activity activity) {
        super(activity);
        touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        edgeSize = (int) (20 * activity.getResources().getDisplayMetrics().density);
    }

    /**
     * Moves the window's content under this layout.
     */
    public void attachTo(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        content = decor.getChildAt(0);
        decor.removeView(content);
        addView(content);
        decor.addView(this, 0);
    }

    public void setEdgeMode(int edgeMode) {
        this.edgeMode = edgeMode;
    }

    public void setEdgeFlag(int edgeFlag) {
        this.edgeFlag = edgeFlag;
    }

    /**
     * Ignores layoutTransform, and nothing reads layoutType; the library uses both to move the
     * previous activity behind the sliding one, which this stub never draws.
     */
    public void setLayoutType(int layoutType, Object layoutTransform) {
        this.layoutType = layoutType;
    }

    public void setSlideCallback(ParallaxSlideCallback slideCallback) {
        this.slideCallback = slideCallback;
    }

    private boolean inEdge(float x) {
        if (edgeMode == EDGE_MODE_FULL) {
            return true;
        }
        return edgeFlag == EDGE_RIGHT ? x >= getWidth() - edgeSize : x <= edgeSize;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                boolean rightWay = edgeFlag == EDGE_RIGHT ? dx < -touchSlop : dx > touchSlop;
                if (!dragging && content != null && inEdge(downX) && rightWay && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    if (slideCallback != null) {
                        slideCallback.onStateChanged(STATE_DRAGGING);
                    }
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) {
            return super.onTouchEvent(event);
        }
        float dx = event.getX() - downX;
        float offset = edgeFlag == EDGE_RIGHT ? Math.min(0, dx) : Math.max(0, dx);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationX(offset);
                if (slideCallback != null && getWidth() > 0) {
                    slideCallback.onPositionChanged(Math.abs(offset) / getWidth());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                boolean close = event.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(offset) > getWidth() / 3f;
                content.setTranslationX(0);
                if (slideCallback != null) {
                    slideCallback.onStateChanged(STATE_IDLE);
                }
                if (close && activity != null) {
                    activity.finish();
                }
                break;
            default:
                break;
        }
        return true;
    }

    public interface ParallaxSlideCallback {
        void onStateChanged(int state);

        void onPositionChanged(float offset);
    }
}
