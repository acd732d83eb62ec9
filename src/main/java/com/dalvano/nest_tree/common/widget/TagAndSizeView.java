/*
 * Custom View that draws one horizontal row of tags in one of two modes: coloured RGB text tags,
 * or category tags drawn on a background. The setters fill the matching list, switch displayMode
 * and request a redraw. onDraw then lays the tags out left to right and keeps a running width,
 * drawing a tag only while its right edge stays inside the measured width. onMeasure fixes the
 * height to the text size plus the vertical padding on both sides. Sizes, spacing and corner
 * radius come from XML attributes and fall back to 0 when absent.
 */
package com.dalvano.nest_tree.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dalvano.nest_tree.common.R;
import com.dalvano.nest_tree.common.bean.RGBTagBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 统一控件显示屏幕
 * <p>
 * 数据源分为两部分：分类标签；RGB标签
 * 用户可自定义文字背景颜色;间距;文字大小（文字根据间距自动居中）；边距
 * 可直接设置间距尺寸;
 * RGB支持自定义文字颜色+间距+边距;
 */
public class TagAndSizeView extends View {


    private Paint textPaint, tagPaint, transparentPaint;

    /**
     * Read once from XML in initPaintsAndAttrs; each defaults to 0, so a missing tagTextSize draws
     * text at size 0.
     */
    private float tagDivider, tagTextSize, textHorizontalPadding, textVerticalPadding, tagRadius;
    /**
     * 整个控件的宽高
     */
    private int viewWidth, viewHeight;

    /**
     * Recomputed for every tag in onDraw; it is kept as a field only between steps inside the
     * loop.
     */
    private float baselineY;

    public static final int MODE_RGB = 0;
    public static final int MODE_CATEGORY = 1;
    //默认RGB模式;
    private int displayMode = MODE_RGB;
    /**
     * The setters copy entries into these lists rather than keeping the caller's list.
     */
    private List<RGBTagBean> rgbTags = new ArrayList<>();
    public List<String> categoryTags = new ArrayList<>();

    public TagAndSizeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaintsAndAttrs(context, attrs);
    }

    /**
     * 获取居中的画文字的baseline的坐标值
     *
     * @param rect 文字的居中确定矩形
     * @return baseline
     */
    private float getTextVerticalOffset(Paint paint, Rect rect) {
        // The baseline is half the text-box height plus half the font height, minus the font's
        // bottom. For example, with rect height 20, top -28 and bottom 8: 10 + 18 - 8 = 20. The
        // halving of the rect height is integer division, and the final result is truncated to
        // int.
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return (int) (
                ((rect.bottom - rect.top) / 2) + (fontMetrics.bottom - fontMetrics.top) / 2.0F - fontMetrics.bottom
        );
    }

    private void initPaintsAndAttrs(Context context, AttributeSet attrs) {
        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setAntiAlias(true);

        tagPaint = new Paint();
        // Background fill used only for category tags.
        tagPaint.setColor(getResources().getColor(R.color.common_tagColor));
        tagPaint.setStyle(Paint.Style.FILL);
        tagPaint.setAntiAlias(true);

        transparentPaint = new Paint();
        transparentPaint.setColor(getResources().getColor(R.color.transparent));
        // Both constructors route here, so attributes are read and paints set up exactly once per
        // view.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TagAndSizeView);
        tagDivider = typedArray.getDimension(R.styleable.TagAndSizeView_tag_divider, 0);
        tagTextSize = typedArray.getDimension(R.styleable.TagAndSizeView_tagTextSize, 0);
        textHorizontalPadding = typedArray.getDimension(R.styleable.TagAndSizeView_textHorizontal_padding, 0);
        textVerticalPadding = typedArray.getDimension(R.styleable.TagAndSizeView_textVertical_padding, 0);
        tagRadius = typedArray.getDimension(R.styleable.TagAndSizeView_tagRadius, 0);
        textPaint.setTextSize(tagTextSize);
        typedArray.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (displayMode == MODE_RGB) {//RGB标签模式
            if (rgbTags != null && rgbTags.size() > 0) {
                float currentWidth = 0.0f;
                for (RGBTagBean tag : rgbTags) {
                    Rect rect = new Rect();
                    // Each tag supplies its own colour string; Color.parseColor throws
                    // IllegalArgumentException if the string is not a colour it recognises.
                    textPaint.setColor(Color.parseColor(tag.rgb));
                    textPaint.getTextBounds(tag.tag, 0, tag.tag.length(), rect);

                    baselineY = getTextVerticalOffset(textPaint, rect);
                    // Each tag starts at the running width plus the left padding. Since
                    // currentWidth is 0 only before the first tag, both branches give the same
                    // value.
                    float x = currentWidth == 0 ? textHorizontalPadding : currentWidth + textHorizontalPadding;

                    currentWidth += rect.width() + tagDivider + textHorizontalPadding * 2;

                    // The running width only grows, so once a tag fails this check no later tag is
                    // drawn either. Example with padding 10, divider 5, widths 40 and 60,
                    // viewWidth 150: the first tag ends at 65 and is drawn; the second ends at
                    // exactly 150 and is skipped.
                    if (currentWidth < viewWidth) {
                        canvas.drawText(tag.tag, x, baselineY + textVerticalPadding, textPaint);
                    }
                }
            }
        } else {
            //分类标签模式;
            if (categoryTags != null && categoryTags.size() > 0) {
                float currentWidth = 0.0f;
                for (String tag : categoryTags) {
                    Rect rect = new Rect();
                    textPaint.getTextBounds(tag, 0, tag.length(), rect);

                    baselineY = getTextVerticalOffset(textPaint, rect);
                    float startX = currentWidth == 0 ? textHorizontalPadding : currentWidth + textHorizontalPadding;

                    // Unlike RGB mode, the divider is not added here; it is added only after a tag
                    // has actually been drawn.
                    currentWidth += rect.width() + textHorizontalPadding * 2;

                    //画背景
                    boolean isOverScreen = currentWidth < viewWidth;


                    // isOverScreen is true when the tag still fits, and that is when its
                    // background and text are drawn.
                    if (isOverScreen) {
                        //画矩形或圆角矩形
                        if (tagRadius > 0) {
                            // The background runs from the tag's left edge to its right edge,
                            // currentWidth, and fills the whole view height.
                            canvas.drawRoundRect(startX - textHorizontalPadding, 0, currentWidth, viewHeight, tagRadius, tagRadius, tagPaint);
                        } else {
                            canvas.drawRect(startX - textHorizontalPadding, 0, currentWidth, viewHeight, tagPaint);
                        }

                        //画字
                        textPaint.setColor(getResources().getColor(R.color.common_tag_text_color));
                        canvas.drawText(tag, startX, baselineY + textVerticalPadding, textPaint);

                        // Paints the gap after the tag with the transparent paint and then moves
                        // the running width past it.
                        canvas.drawRect(currentWidth, 0, currentWidth + tagDivider, viewHeight, transparentPaint);
                        currentWidth += tagDivider;
                    }

                }
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width is the spec size whatever the spec mode is. The height ignores the parent's
        // spec: text size 24 with vertical padding 6 gives 36.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = (int) (tagTextSize + textVerticalPadding * 2);
        setMeasuredDimension(viewWidth, viewHeight);
    }


    public TagAndSizeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaintsAndAttrs(context, attrs);
    }

    /**
     * Null or empty input still switches the mode, clears the list and requests a redraw.
     */
    public void setCategoryTags(List<String> categoryTags) {
        this.displayMode = MODE_CATEGORY;
        this.categoryTags.clear();
        if (categoryTags != null && categoryTags.size() > 0) {
            this.categoryTags.addAll(categoryTags);
        }
        postInvalidate();
    }

    public void setRGBTags(List<RGBTagBean> tags) {
        this.displayMode = MODE_RGB;
        this.rgbTags.clear();
        if (tags != null && tags.size() > 0) {
            this.rgbTags.addAll(tags);
        }
        postInvalidate();
    }

    /**
     * An empty string returns early and leaves the current mode and tags untouched, unlike the
     * List overload. A comma takes precedence, so "、" is only used to split when there is no
     * comma. Input like "," splits into no tags: the list is cleared but no redraw is posted.
     */
    public void setCategoryTags(String tags) {
        if (TextUtils.isEmpty(tags)) return;
        String divider = ",";
        String divider2 = "、";
        List<String> tagList = new ArrayList<>();
        // String.split takes a regex and drops trailing empty pieces: "a,b," gives two tags, while
        // "a,,b" keeps an empty middle tag.
        if (tags.contains(divider)) {
            tagList.addAll(Arrays.asList(tags.split(divider)));
        } else if (tags.contains(divider2)) {
            tagList.addAll(Arrays.asList(tags.split(divider2)));
        } else {
            tagList.add(tags);
        }
        this.displayMode = MODE_CATEGORY;
        this.categoryTags.clear();
        if (null != tagList && tagList.size() > 0) {
            this.categoryTags.addAll(tagList);
            postInvalidate();
        }
    }


}
