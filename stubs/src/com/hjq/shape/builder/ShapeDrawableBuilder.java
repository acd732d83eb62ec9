// Stand-in for hjq ShapeView's ShapeDrawableBuilder: fills a view's background shape with a solid colour.
package com.hjq.shape.builder;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeDrawableBuilder {

    private final View view;
    private int solidColor;

    public ShapeDrawableBuilder(View view) {
        this.view = view;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        solidColor = color;
        return this;
    }

    /** Keeps the corners of a shape background the layout gave the view. */
    public void intoBackground() {
        Drawable background = view.getBackground();
        GradientDrawable drawable = background instanceof GradientDrawable
                ? (GradientDrawable) background.mutate() : new GradientDrawable();
        drawable.setColor(solidColor);
        view.setBackground(drawable);
    }
}
