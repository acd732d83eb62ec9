// Stand-in for MagicIndicator's WrapPagerIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators): a filled box around the current title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public class WrapPagerIndicator extends View implements IPagerIndicator {

    private int verticalPadding;
    private int horizontalPadding;
    private int fillColor;
    private float roundRadius;
    private boolean roundRadiusSet;
    private List<PositionData> positionDataList;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public WrapPagerIndicator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        verticalPadding = UIUtil.dip2px(context, 6);
        horizontalPadding = UIUtil.dip2px(context, 10);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(fillColor);
        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positionDataList == null || positionDataList.isEmpty()) {
            return;
        }
        int last = positionDataList.size() - 1;
        // Positions are clamped to the ends of the list here, so position -1 or one past the last
        // title reuses the end title; the library instead builds imitative positions beyond either
        // end.
        PositionData current = positionDataList.get(Math.min(Math.max(position, 0), last));
        PositionData next = positionDataList.get(Math.min(Math.max(position + 1, 0), last));
        // Both edges follow positionOffset linearly in this stub, while the library passes the
        // offset through its start and end interpolators.
        rect.left = current.mContentLeft - horizontalPadding + (next.mContentLeft - current.mContentLeft) * positionOffset;
        rect.top = current.mContentTop - verticalPadding;
        rect.right = current.mContentRight + horizontalPadding + (next.mContentRight - current.mContentRight) * positionOffset;
        rect.bottom = current.mContentBottom + verticalPadding;
        if (!roundRadiusSet) {
            roundRadius = rect.height() / 2;
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positionDataList = dataList;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        roundRadiusSet = true;
    }

    public int getVerticalPadding() {
        return verticalPadding;
    }

    public void setVerticalPadding(int verticalPadding) {
        this.verticalPadding = verticalPadding;
    }

    public int getHorizontalPadding() {
        return horizontalPadding;
    }

    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }
}
