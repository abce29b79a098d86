/*
 * Renders a list of image files into an animated GIF in the app image folder. A single frame
 * bitmap and pixel buffer are reused for every input. Each frame fills the background, fits the
 * image centred, then stretches the optional overlay over it; the pixels are copied out and given
 * to the encoder with the same delay. Returns the file path, or deletes the partial file and
 * returns null on any read or decode failure.
 */
package elf.wallpaper.animation.util.gif;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;

import com.squareup.gifencoder.GifEncoder;
import com.squareup.gifencoder.ImageOptions;

import elf.wallpaper.animation.App;
import elf.wallpaper.animation.entity.GifPicModel;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GifMake {

    /** 每帧按原比例居中画在 width x height 的背景色上，画框拉伸覆盖在最上层 */
    public static String createGif(List<GifPicModel> frames, Bitmap frameOverlay, int delayMs, int bgColor, int width, int height) {
        File file = new File(App.getContext().getImgPath(), System.currentTimeMillis() + ".gif");
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
            // Loop count 0, which under the GIF Netscape extension means repeat forever.
            GifEncoder encoder = new GifEncoder(out, width, height, 0);
            ImageOptions options = new ImageOptions().setDelay(delayMs, TimeUnit.MILLISECONDS);
            Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(frame);
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            int[] pixels = new int[width * height];
            for (GifPicModel model : frames) {
                Bitmap bitmap;
                try (InputStream in = new FileInputStream(model.getPath())) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
                if (bitmap == null) {
                    // A decode failure becomes an IOException, so the catch block deletes the file
                    // and returns null.
                    throw new IOException("decode failed: " + model.getPath());
                }
                // Fits the image inside the frame. Example: 800x600 into 400x400 gives scale
                // min(0.5, 0.667) = 0.5, so 400x300 is drawn from y 50 to 350.
                float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
                float w = bitmap.getWidth() * scale;
                float h = bitmap.getHeight() * scale;
                // SRC mode replaces every pixel, alpha included, so the previous frame is fully
                // cleared even with a translucent bgColor.
                canvas.drawColor(bgColor, PorterDuff.Mode.SRC);
                canvas.drawBitmap(bitmap, null, new RectF((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2), paint);
                // Recycled right after drawing, so only one decoded input is held at a time.
                bitmap.recycle();
                if (frameOverlay != null) {
                    canvas.drawBitmap(frameOverlay, null, new Rect(0, 0, width, height), paint);
                }
                // The stride equals width, so the buffer holds one packed row after another, as
                // addImage expects.
                frame.getPixels(pixels, 0, width, 0, 0, width, height);
                encoder.addImage(pixels, width, options);
            }
            encoder.finishEncoding();
            frame.recycle();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            return null;
        }
    }
}
