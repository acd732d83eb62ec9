/*
 * Loads a URL into an ImageView through GlideApp, either plainly or cropped to the view with
 * rounded corners. The corner radius is converted from dp to pixels, and the image can optionally
 * fade in.
 */
package com.dalvano.nest_tree.lib_base.utils.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * 常用图片加载
 */
public final class GlideUtil {

    private GlideUtil() {
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        GlideApp.with(context).load(url).into(imageView);
    }

    /**
     * Centre crop with round corners of radius dp, fading in.
     */
    public static void loadRoundFade(Context context, String url, int radiusDp, ImageView imageView) {
        // Uses the same rounding as PixelUtils.dp2px: 8 dp at density 3 is 24 + 0.5 = 24.5, which
        // truncates to 24 px.
        int radius = (int) (radiusDp * context.getResources().getDisplayMetrics().density + 0.5f);
        // CenterCrop runs before RoundedCorners, so the corners are cut on the final, view-sized
        // image and are not cropped away afterwards.
        GlideApp.with(context).load(url)
                .transform(new CenterCrop(), new RoundedCorners(radius))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * Centre crop with round corners of radius dp.
     */
    public static void loadRoundedCorners(Context context, String url, ImageView imageView, float radiusDp) {
        int radius = (int) (radiusDp * context.getResources().getDisplayMetrics().density + 0.5f);
        // The radius is clamped to at least 1 because RoundedCorners rejects a radius of 0 or
        // less. A radiusDp of 0 therefore gives 1 px rounding.
        GlideApp.with(context).load(url)
                .transform(new CenterCrop(), new RoundedCorners(Math.max(radius, 1)))
                .into(imageView);
    }
}
