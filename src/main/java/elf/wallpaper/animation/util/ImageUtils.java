/*
 * Saves bitmaps as files named by timestamp, merges a base image with an overlay, and captures a
 * view as a bitmap. Both save methods use one private helper, which returns the absolute path, or
 * null if writing fails. Only the PNG variant writes to the app's image folder and asks the media
 * scanner to index the new file.
 */
package elf.wallpaper.animation.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.quexin.pickmedialib.MediaUtils;

import elf.wallpaper.animation.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    //保存到系统相册
    public static String saveBitmapPNG(Context context, Bitmap bitmap) {
        String path = save(bitmap, App.getContext().getImgPath(), Bitmap.CompressFormat.PNG, ".png");
        if (path != null) {
            // The scan is requested only after a successful write, so a null path never reaches
            // MediaUtils.
            MediaUtils.refreshSystemMedia(context, path);
        }
        return path;
    }

    public static String saveBitmapJPG(Context context, Bitmap bitmap, String dir) {
        return save(bitmap, dir, Bitmap.CompressFormat.JPEG, ".jpg");
    }

    private static String save(Bitmap bitmap, String dir, Bitmap.CompressFormat format, String suffix) {
        // The name is the current millisecond, so two saves to the same folder within one
        // millisecond use the same file name.
        File file = new File(dir, System.currentTimeMillis() + suffix);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100; PNG output is lossless and ignores this value.
            bitmap.compress(format, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** 背景色 + 底图 + 缩放到底图大小的覆盖图 */
    public static Bitmap combineBitmap(Bitmap base, Bitmap overlay, int bgColor) {
        // The result matches the base size. The overlay is stretched to fill it without keeping
        // its ratio, so a 200x200 overlay on a 1080x1920 base covers 1080x1920.
        Bitmap result = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // The background shows only where the base image is transparent.
        canvas.drawColor(bgColor);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(base, 0, 0, paint);
        canvas.drawBitmap(overlay, null, new Rect(0, 0, base.getWidth(), base.getHeight()), paint);
        return result;
    }

    public static Bitmap getViewBitmap(View view) {
        // A view with zero size, such as one not yet laid out, returns null, because a bitmap
        // cannot have zero width or height.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
