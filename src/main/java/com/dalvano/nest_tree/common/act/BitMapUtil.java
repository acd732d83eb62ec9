/*
 * Checks a bitmap's size as a quality-100 JPEG and, above 32 KB, shrinks both sides by one factor
 * through a matrix resize; otherwise it returns the same bitmap.
 */
package com.dalvano.nest_tree.common.act;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;

public class BitMapUtil {
    /**
     * 得到 32kb 要求内的压缩的Bitmap对象
     */
    public static Bitmap compressToLimit(Bitmap bitmap){
        //32KB
        int limitSize = 32;
        //创建输出流
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //压缩 -- 100 不压缩
        bitmap.compress(Bitmap.CompressFormat.JPEG,100,baos);
        // Whole KB by integer division, so an encoding of 32.9 KB counts as 32 and is left
        // unscaled.
        int picSize = baos.toByteArray().length/1024;
        if (picSize > limitSize) {
            //进行图片压缩
            //图片超过了限制
            double ratio = (picSize / (1.0 * limitSize));
            // Pixel count goes with the square of each side, so dividing both by sqrt(ratio) cuts
            // the area by ratio: 128 KB gives ratio 4, sqrt 2, and 800x600 becomes 400x300.
            double sqrt = Math.sqrt(ratio);
            //目标宽度 = 当前宽度 / sqrt
            double targetWidth = bitmap.getWidth() / sqrt;
            //目标高度 = 当前高度 / sqrt
            double targetHeight = bitmap.getHeight() / sqrt;
            bitmap = scaleBitmap(bitmap,targetWidth,targetHeight);
        }
        return bitmap;
    }

    public static Bitmap scaleBitmap(Bitmap bgimage, double newWidth, double newHeight) {
        // 获取这个图片的宽和高
        float width = bgimage.getWidth();
        float height = bgimage.getHeight();
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();

        // 计算缩放比例
        float sx = (float) newWidth / width;
        float sy = (float) newHeight / height;

        // 设置缩放比例
        matrix.postScale(sx, sy);

        // 建立新的bitmap，其内容是对原bitmap的缩放后的图
        return Bitmap.createBitmap(bgimage, 0, 0, (int)width, (int)height, matrix, true);
    }
}
