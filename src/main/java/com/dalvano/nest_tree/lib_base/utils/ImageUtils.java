/*
 * Turns a laid-out view into a bitmap and writes bitmaps as PNG files into the app's cache
 * directory. The two methods are independent, but the bitmap from viewToBitmap can be passed
 * straight to saveBitmap to get a file.
 */
package com.dalvano.nest_tree.lib_base.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dalvano.nest_tree.lib_base.provider.ContextProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    /**
     * Draws the laid-out view into a new bitmap of its size.
     */
    public static Bitmap viewToBitmap(View view) {
        // Each side is clamped to at least 1 because createBitmap rejects a zero size, so a view
        // that has not been laid out yet (0 × 0) gives a blank 1 × 1 bitmap instead of an
        // exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Saves the bitmap as a PNG in the cache folder, named prefix + time; null if writing fails.
     */
    public static File saveBitmap(Bitmap bitmap, String prefix) {
        // The millisecond timestamp keeps repeated saves with the same prefix apart. Two saves in
        // the same millisecond share a name, and the second overwrites the first.
        File file = new File(ContextProvider.getInstance().getContext().getCacheDir(), prefix + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so compress ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
