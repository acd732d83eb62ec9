/*
 * Wraps a ViewPager2 and a bottom indicator row in a FrameLayout. Callers chain the setters, then
 * call create, which binds the adapter, sizes the indicator, moves a looping pager to the middle
 * of its repeated pages and starts auto play. Auto play is the autoPlay runnable, posted on this
 * view every interval milliseconds to advance one page. Lifecycle events and window attach and
 * detach start and stop it. A page change callback maps each pager position back to a data index
 * to move the indicator.
 */
package com.dalvano.nest_tree.widget_banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.dalvano.nest_tree.widget_banner.utils.BannerUtils;

import java.util.List;

/**
 * Banner on a ViewPager2: optional looping with auto play, page clicks and a row of indicator
 * sliders.
 */
public class BannerViewPager<T> extends FrameLayout implements LifecycleEventObserver {

    /**
     * Only START and END change the indicator's placement. Any other value centres it, and the
     * indicator always stays on the bottom edge.
     */
    public static final int INDICATOR_GRAVITY_CENTER = 0;
    public static final int INDICATOR_GRAVITY_START = 2;
    public static final int INDICATOR_GRAVITY_END = 4;

    /**
     * CIRCLE rounds each slider by half its height; every other value uses the normal and checked
     * radius settings.
     */
    public static final int INDICATOR_STYLE_CIRCLE = 0;
    public static final int INDICATOR_STYLE_ROUND_RECT = 4;

    private final ViewPager2 viewPager;
    private final IndicatorView indicatorView;
    private BaseBannerAdapter<T> adapter;
    private OnPageClickListener onPageClickListener;
    private boolean canLoop = true;
    private int interval = 3000;
    private Lifecycle lifecycle;
    /**
     * True from startLoop until stopLoop. If autoPlay finds one page or fewer, it stops reposting
     * but leaves this set, so startLoop does nothing until stopLoop clears it, which create does
     * first.
     */
    private boolean playing;

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            // Each run moves one page forward with animation and posts itself again after
            // interval. It stops reposting once the adapter has at most one real item.
            if (adapter != null && adapter.getRealItemCount() > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                postDelayed(this, interval);
            }
        }
    };

    public BannerViewPager(@NonNull Context context) {
        this(context, null);
    }

    public BannerViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorView = new IndicatorView(context);
        addView(indicatorView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // This callback is registered once, before any adapter exists. With 3 real items, pager
        // position 3 maps to indicator slot (3 + 3) % 3 = 0.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (adapter != null) {
                    indicatorView.setCurrent(BannerUtils.getRealPosition(position, adapter.getRealItemCount()));
                }
            }
        });
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    public BannerViewPager<T> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    /**
     * ViewPager2 keeps its own page scroll duration, so this value is not used.
     */
    public BannerViewPager<T> setScrollDuration(int scrollDuration) {
        return this;
    }

    public BannerViewPager<T> setPageMargin(int pageMargin) {
        // ViewPager2 holds a single page transformer, so this replaces any transformer set earlier
        // on the inner pager.
        viewPager.setPageTransformer(new MarginPageTransformer(pageMargin));
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        // The adapter is only stored here; create binds it to the pager with its data and click
        // listener.
        this.adapter = adapter;
        return this;
    }

    public BannerViewPager<T> setLifecycle(Lifecycle lifecycle) {
        // Detaching from the previous lifecycle keeps the banner driven by one lifecycle.
        // addObserver replays events up to the current state, so adding an already resumed
        // lifecycle starts auto play at once.
        if (this.lifecycle != null) {
            this.lifecycle.removeObserver(this);
        }
        this.lifecycle = lifecycle;
        lifecycle.addObserver(this);
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener onPageClickListener) {
        this.onPageClickListener = onPageClickListener;
        // The listener is forwarded now if an adapter is already set, and applied again in create,
        // so this may be called before or after setAdapter.
        if (adapter != null) {
            adapter.setPageClickListener(onPageClickListener);
        }
        return this;
    }

    public BannerViewPager<T> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        viewPager.registerOnPageChangeCallback(callback);
        return this;
    }

    public BannerViewPager<T> setIndicatorMargin(int left, int top, int right, int bottom) {
        LayoutParams params = (LayoutParams) indicatorView.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        indicatorView.setLayoutParams(params);
        return this;
    }

    public BannerViewPager<T> setIndicatorGravity(int gravity) {
        LayoutParams params = (LayoutParams) indicatorView.getLayoutParams();
        if (gravity == INDICATOR_GRAVITY_START) {
            params.gravity = Gravity.BOTTOM | Gravity.START;
        } else if (gravity == INDICATOR_GRAVITY_END) {
            params.gravity = Gravity.BOTTOM | Gravity.END;
        } else {
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        }
        indicatorView.setLayoutParams(params);
        return this;
    }

    public BannerViewPager<T> setIndicatorStyle(int style) {
        indicatorView.style = style;
        indicatorView.requestLayout();
        return this;
    }

    /**
     * Slide mode of the indicator; the slider moves to the selected page in every mode.
     */
    public BannerViewPager<T> setIndicatorSlideMode(int slideMode) {
        return this;
    }

    public BannerViewPager<T> setIndicatorColor(int normalColor, int checkedColor) {
        indicatorView.normalColor = normalColor;
        indicatorView.checkedColor = checkedColor;
        indicatorView.invalidate();
        return this;
    }

    public BannerViewPager<T> setIndicatorRadius(int radius) {
        return setIndicatorRadius(radius, radius);
    }

    public BannerViewPager<T> setIndicatorRadius(int normalRadius, int checkedRadius) {
        indicatorView.normalRadius = normalRadius;
        indicatorView.checkedRadius = checkedRadius;
        indicatorView.invalidate();
        return this;
    }

    public BannerViewPager<T> setIndicatorSize(int width, int height) {
        indicatorView.normalWidth = width;
        indicatorView.checkedWidth = width;
        indicatorView.sliderHeight = height;
        indicatorView.requestLayout();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        indicatorView.normalWidth = normalWidth;
        indicatorView.checkedWidth = checkedWidth;
        indicatorView.requestLayout();
        return this;
    }

    public BannerViewPager<T> setIndicatorHeight(int height) {
        indicatorView.sliderHeight = height;
        indicatorView.requestLayout();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderGap(int gap) {
        indicatorView.gap = gap;
        indicatorView.requestLayout();
        return this;
    }

    public List<T> getData() {
        return adapter == null ? null : adapter.getData();
    }

    public int getCurrentItem() {
        // Returns the data index, not the pager position, and returns 0 while there is no adapter.
        return adapter == null ? 0 : BannerUtils.getRealPosition(viewPager.getCurrentItem(), adapter.getRealItemCount());
    }

    /**
     * Shows the data with the adapter and settings given before; call last.
     */
    public void create(List<T> data) {
        if (adapter == null) {
            throw new NullPointerException("You must set adapter for BannerViewPager");
        }
        // Stopping first cancels auto play left from an earlier create and clears playing, so
        // startLoop below can post again.
        stopLoop();
        adapter.setLooping(canLoop);
        adapter.setData(data);
        adapter.setPageClickListener(onPageClickListener);
        viewPager.setAdapter(adapter);
        int size = adapter.getRealItemCount();
        // setCount resets the indicator to slot 0 and hides it for fewer than two items.
        indicatorView.setCount(size);
        if (canLoop && size > 1) {
            int middle = BaseBannerAdapter.LOOP_COUNT / 2;
            // Subtracting middle % size lands on a multiple of size, so the first item shows with
            // pages to scroll either way. With middle 7 and 3 items, the pager starts at 6, whose
            // real position is 0.
            viewPager.setCurrentItem(middle - middle % size, false);
        }
        startLoop();
    }

    public void startLoop() {
        // Auto play requires looping, an adapter and more than one item; the first page change
        // comes one interval after the call.
        if (!playing && canLoop && adapter != null && adapter.getRealItemCount() > 1) {
            playing = true;
            postDelayed(autoPlay, interval);
        }
    }

    public void stopLoop() {
        playing = false;
        removeCallbacks(autoPlay);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // ON_STOP needs no branch because ON_PAUSE always precedes it. Resuming restarts play only
        // if startLoop's conditions still hold.
        if (event == Lifecycle.Event.ON_RESUME) {
            startLoop();
        } else if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) {
            stopLoop();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Without a lifecycle, attaching always starts play. With one, only a resumed lifecycle
        // does, so a view attached to a paused screen waits for ON_RESUME.
        if (lifecycle == null || lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            startLoop();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    /**
     * Draws count sliders in one row. All sizes are in pixels, and current is the data index of
     * the highlighted slider.
     */
    private static class IndicatorView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();
        int style = INDICATOR_STYLE_CIRCLE;
        int count;
        int current;
        int normalColor = 0x80FFFFFF;
        int checkedColor = 0xFFFFFFFF;
        int normalWidth;
        int checkedWidth;
        int sliderHeight;
        int normalRadius;
        int checkedRadius;
        int gap;

        IndicatorView(Context context) {
            super(context);
            // Density is truncated to an int first, so at density 2.75 the defaults are 16 px
            // sliders and gaps with 8 px radii.
            int dp = (int) context.getResources().getDisplayMetrics().density;
            normalWidth = checkedWidth = sliderHeight = 8 * dp;
            normalRadius = checkedRadius = 4 * dp;
            gap = 8 * dp;
        }

        void setCount(int count) {
            this.count = count;
            current = 0;
            setVisibility(count > 1 ? VISIBLE : GONE);
            requestLayout();
        }

        void setCurrent(int current) {
            this.current = current;
            invalidate();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Measure specs are ignored. With 3 sliders, checked and normal width 16 and gap 16,
            // the width is 16 + 2 × 32 = 80.
            int width = count == 0 ? 0 : checkedWidth + (count - 1) * (normalWidth + gap);
            setMeasuredDimension(width, sliderHeight);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float left = 0;
            for (int i = 0; i < count; i++) {
                boolean checked = i == current;
                int width = checked ? checkedWidth : normalWidth;
                float radius = style == INDICATOR_STYLE_CIRCLE ? sliderHeight / 2f : (checked ? checkedRadius : normalRadius);
                paint.setColor(checked ? checkedColor : normalColor);
                rect.set(left, 0, left + width, sliderHeight);
                canvas.drawRoundRect(rect, radius, radius, paint);
                // Advancing by each slider's own width keeps the row's total equal to the width
                // onMeasure reported, even when checkedWidth differs from normalWidth.
                left += width + gap;
            }
        }
    }
}
