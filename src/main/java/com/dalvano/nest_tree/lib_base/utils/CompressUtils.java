/*
 * Re-encodes an image file as a quality-60 JPEG in the app cache directory and reports through a
 * Luban OnCompressListener. onStart comes first, then onError or onSuccess, all on the calling
 * thread.
 */
package com.dalvano.nest_tree.lib_base.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dalvano.nest_tree.lib_base.provider.ContextProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import top.zibin.luban.OnCompressListener;

/**
 * 图片压缩：JPEG 质量 60，保存到缓存目录
 */
public final class CompressUtils {

    private static final int QUALITY = 60;

    private CompressUtils() {
    }

    public static void compress(File source, String prefix, OnCompressListener listener) {
        listener.onStart();
        Bitmap bitmap = source == null ? null : BitmapFactory.decodeFile(source.getAbsolutePath());
        if (bitmap == null) {
            listener.onError(new IOException("Cannot decode " + source));
            return;
        }
        // Needs ContextProvider.init to have run. The file is named from the prefix plus the
        // current millisecond, so prefix "avatar_" gives avatar_<millis>.jpg.
        File target = new File(ContextProvider.getInstance().getContext().getCacheDir(), prefix + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } catch (IOException e) {
            listener.onError(e);
            return;
        }
        listener.onSuccess(target);
    }
}
