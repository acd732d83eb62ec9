/*
 * A pager title view from MagicIndicator whose text is drawn filled and outlined with a 0.7 pixel
 * stroke to make it look bold.
 */
package com.dalvano.nest_tree.widget_ui;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class PagerBoldTextView extends SimplePagerTitleView {

    public PagerBoldTextView(Context context) {
        super(context);
        applyBold(context);
    }

    /**
     * Changes the paint of this view in place, so it lasts for the life of the view.
     */
    private void applyBold(Context context){
        //加粗字体
        TextPaint paint = getPaint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);//填充并描边
        paint.setStrokeWidth(0.7f);//设置线宽
    }

}
