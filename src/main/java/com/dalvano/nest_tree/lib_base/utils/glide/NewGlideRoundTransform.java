/*
 * A Glide bitmap transformation that crops the image to the target size, draws it inside a rounded
 * rectangle, and can stroke a coloured border inside that outline. The radius and border width
 * arrive in dp and are converted to pixels once, in the constructor. The id string built from the
 * constructor arguments drives equals, hashCode and the disk cache key. Glide therefore treats
 * instances with the same arguments as one transformation and reuses their cached results.
 */
package com.dalvano.nest_tree.lib_base.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Centre crop with round corners (dp) and a border of the given colour and width (dp).
 */
public class NewGlideRoundTransform extends BitmapTransformation {

    private final float radius;
    private final float borderWidth;
    private final int borderColor;
    private final String id;

    public NewGlideRoundTransform(Context context, int radiusDp, String borderColor, int borderWidthDp) {
        float density = context.getResources().getDisplayMetrics().density;
        this.radius = radiusDp * density;
        this.borderWidth = borderWidthDp * density;
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException for unknown text, so a bad colour fails at construction.
        this.borderColor = Color.parseColor(borderColor);
        // The id uses the dp values and the colour text exactly as given. The same colour spelled
        // two ways, such as "#FF0000" and "#ff0000", gives two different cache keys.
        this.id = "NewGlideRoundTransform:" + radiusDp + ":" + borderColor + ":" + borderWidthDp;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first makes the source exactly the output size, so the rounded rectangle spans
        // the whole target.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // pool.get hands back a bitmap with every pixel transparent, so the area outside the
        // rounded corners stays clear.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader paints the source pixels wherever this paint draws, so drawing a round rect
        // with it is what cuts the image to that shape.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        RectF rect = new RectF(0, 0, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (borderWidth > 0) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setColor(borderColor);
            border.setStrokeWidth(borderWidth);
            // A stroke is centred on its path, so insetting by half the width keeps the whole
            // border inside the bitmap. A 4 px border shrinks the rect by 2 px on each side.
            rect.inset(borderWidth / 2, borderWidth / 2);
            canvas.drawRoundRect(rect, radius, radius, border);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NewGlideRoundTransform && ((NewGlideRoundTransform) o).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Feeding the id into the digest makes cached results depend on radius, colour text and
        // border width. Equal ids share cache entries, which matches equals and hashCode.
        messageDigest.update(id.getBytes(Charset.forName("UTF-8")));
    }
}
