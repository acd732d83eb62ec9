/*
 * Two static helpers: one copies plain text to the clipboard and one saves a bitmap to the
 * gallery.
 */
package com.dalvano.nest_tree.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.hjq.toast.ToastUtils;

public class PsqUtils {

    /**
     * 复制到剪贴板
     */
    public static void copyText(String text, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip carries no label.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    /**
     * 保存图片到相册
     */
    public static void saveBitmap(Context context, Bitmap bitmap, String name) {
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, name, null);
        // insertImage returns null on failure, which selects the failure toast.
        ToastUtils.show(uri != null ? "已保存到相册" : "保存失败");
    }
}
