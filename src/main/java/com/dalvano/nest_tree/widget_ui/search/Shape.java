/*
 * Builder for a GradientDrawable background. Setters record values and raise a flag for each
 * feature used, and build() creates a new GradientDrawable that applies only the flagged features
 * on top of the shape type given to create. Every setter returns the same instance for chaining,
 * and build can be called more than once to get separate drawables from one configuration.
 */
package com.dalvano.nest_tree.widget_ui.search;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class Shape {
    /**
     * A GradientDrawable shape constant, passed straight to setShape.
     */
    private int shapeType;
    private int[] gradientColors;
    private float gradientRadius;
    private float topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius;
    private int width, height;
    private int color;
    private int strokeWidth;
    private int strokeColor;
    private int dashWidth;
    private int dashGap;
    /**
     * Linear, top to bottom unless changed; used only once gradient colors have been set.
     */
    private int gradientType = GradientDrawable.LINEAR_GRADIENT;
    private GradientDrawable.Orientation gradientOrientation = GradientDrawable.Orientation.TOP_BOTTOM;
    private boolean hasGradient;
    private boolean hasStroke;
    private boolean hasCornerRadius;
    private boolean hasSize;
    private boolean hasSolidColor;

    private Shape(int shapeModel) {
        this.shapeType = shapeModel;
    }

    public static Shape create(int shapeModel) {
        return new Shape(shapeModel);
    }

    public Drawable build() {
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(shapeType);
        if (hasSolidColor) {
            bg.setColor(color);
        }
        if (hasStroke) {
            bg.setStroke(strokeWidth, strokeColor, dashWidth, dashGap);
        }
        if (hasGradient) {
            bg.setGradientType(gradientType);
            bg.setOrientation(gradientOrientation);
            bg.setColors(gradientColors);
            // The radius applies only to radial gradients. setGradientRadius raises no flag of its
            // own, so it has no effect without setGradientColors.
            if (gradientType == GradientDrawable.RADIAL_GRADIENT) {
                bg.setGradientRadius(gradientRadius);
            }
        }
        // Each corner takes an x and a y radius, hence eight floats. Corners never set stay 0, so
        // setCornerRadius(8) followed by setTopLeftRadius(0) gives a square top-left corner and
        // three rounded ones.
        if (hasCornerRadius) {
            // 顺序：左上、右上、右下、左下
            bg.setCornerRadii(new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius});
        }
        if (hasSize) {
            bg.setSize(width, height);
        }
        return bg;
    }

    public Shape setTopLeftRadius(float topLeftRadius) {
        this.hasCornerRadius = true;
        this.topLeftRadius = topLeftRadius;
        return this;
    }

    public Shape setTopRightRadius(float topRightRadius) {
        this.hasCornerRadius = true;
        this.topRightRadius = topRightRadius;
        return this;
    }

    public Shape setBottomRightRadius(float bottomRightRadius) {
        this.hasCornerRadius = true;
        this.bottomRightRadius = bottomRightRadius;
        return this;
    }

    public Shape setBottomLeftRadius(float bottomLeftRadius) {
        this.hasCornerRadius = true;
        this.bottomLeftRadius = bottomLeftRadius;
        return this;
    }

    public Shape setGradientRadius(float gradientRadius) {
        this.gradientRadius = gradientRadius;
        return this;
    }

    public Shape setGradientColors(int... gradientColors) {
        this.hasGradient = true;
        // The varargs array is copied only when it holds at least two colors; with fewer, the
        // gradient flag is still raised but the stored colors stay as they were.
        if (gradientColors.length > 1) {
            this.gradientColors = new int[gradientColors.length];
            System.arraycopy(gradientColors, 0, this.gradientColors, 0, gradientColors.length);
        }
        return this;
    }

    public Shape setGradientType(int gradientType) {
        this.gradientType = gradientType;
        return this;
    }

    public Shape setGradientOrientation(GradientDrawable.Orientation gradientOrientation) {
        this.gradientOrientation = gradientOrientation;
        return this;
    }

    public Shape setSolidColor(int color) {
        this.hasSolidColor = true;
        this.color = color;
        return this;
    }

    /**
     * Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
     * IllegalArgumentException on a string it cannot parse.
     */
    public Shape setSolidColor(String color) {
        return setSolidColor(Color.parseColor(color));
    }

    /**
     * Keeps any dash settings already stored. Both start at 0, which draws a solid line, but after
     * setDashedStroke a later setStroke stays dashed.
     */
    public Shape setStroke(int strokeWidth, int strokeColor) {
        return setDashedStroke(strokeWidth, strokeColor, this.dashWidth, this.dashGap);
    }

    public Shape setDashedStroke(int strokeWidth, int strokeColor, int dashWidth, int dashGap) {
        this.hasStroke = true;
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
        this.dashWidth = dashWidth;
        this.dashGap = dashGap;
        return this;
    }

    public Shape setStroke(int strokeWidth, String strokeColor) {
        return setDashedStroke(strokeWidth, Color.parseColor(strokeColor), this.dashWidth, this.dashGap);
    }

    /**
     * Sets all four corners at once; a single-corner setter called later overrides just its own
     * corner.
     */
    public Shape setCornerRadius(float radius) {
        this.hasCornerRadius = true;
        this.topLeftRadius = radius;
        this.topRightRadius = radius;
        this.bottomRightRadius = radius;
        this.bottomLeftRadius = radius;
        return this;
    }

    /**
     * Width and height go to GradientDrawable.setSize as the drawable's intrinsic size.
     */
    public Shape setSize(int width, int height) {
        this.hasSize = true;
        this.width = width;
        this.height = height;
        return this;
    }
}
