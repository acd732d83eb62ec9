// Stand-in for Umeng Share's UMImage: an image to share, from a resource or a bitmap.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    public enum CompressStyle {
        QUALITY
    }

    public CompressStyle compressStyle;

    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, Bitmap bitmap) {
    }
}
