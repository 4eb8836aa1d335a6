/*
 * Loads an image file in two passes and then shrinks its JPEG encoding. The first pass reads only
 * the size to choose a sample factor. The second pass decodes the image at that reduced size.
 * compressImage then lowers the JPEG quality until the encoding is about 100 KB or smaller, and
 * decodes that back to a Bitmap.
 */
package com.brivolix.junlv.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * 按路径读取图片：先按 480x800 采样，再压缩到 100KB 以内
 */
public class ReadImgToBinary2 {

    public static Bitmap getimage(String srcPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // In this bounds-only pass, decodeFile allocates no pixels and only fills outWidth and
        // outHeight.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int w = options.outWidth, h = options.outHeight;
        int be = 1;
        // A 1920x1080 landscape image gives 1920 / 480 = 4, and a 1080x2400 portrait image gives
        // 2400 / 800 = 3. Square images match neither branch and keep a factor of 1.
        if (w > h && w > 480) {
            be = w / 480;
        } else if (w < h && h > 800) {
            be = h / 800;
        }
        // The factor comes from integer division, so it can be 0 for unusual sizes. Taking the max
        // keeps it at least 1.
        options.inSampleSize = Math.max(be, 1);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        // decodeFile returns null for a missing or unreadable file, and that null is passed
        // straight back.
        return bitmap == null ? null : compressImage(bitmap);
    }

    private static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Size is compared in whole KB, so anything up to 100 KB plus 1023 bytes passes. Quality
        // goes 100, 90 and so on down to 10, which is at most nine re-encodings.
        while (baos.size() / 1024 > 100 && quality > 10) {
            baos.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        // The returned bitmap is decoded from the compressed bytes, so it carries the JPEG
        // artifacts. Its size in memory is still set by its pixel count, not by the 100 KB limit.
        return BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()));
    }
}
