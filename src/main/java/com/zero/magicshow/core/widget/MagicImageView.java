/*
 * Shows a bitmap fitted and centred on a translucent SurfaceView, and derives a filtered copy from
 * an original. originBitmap is the source and bitmap is the displayed result. render rebuilds
 * bitmap from originBitmap using filterType and the five adjustment values, so effects do not
 * stack unless commit makes the result the new source. Filter changes render first and then
 * redraw. Drawing only works once the surface exists, so the surface callbacks also redraw.
 */
package com.zero.magicshow.core.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.zero.magicshow.core.filter.utils.MagicFilterType;

public class MagicImageView extends SurfaceView implements SurfaceHolder.Callback {
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Bitmap originBitmap;
    private Bitmap bitmap;
    private MagicFilterType filterType = MagicFilterType.NONE;

    //调整参数，默认值表示不做修改
    private float contrast = 1f;
    private float saturation = 1f;
    private float sharpen = 0f;
    private float brightness = 0f;
    private float hue = 0f;

    public MagicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        getHolder().addCallback(this);
    }

    /**
     * Keeps the current filter and adjustments and renders them onto the new image, but does not
     * redraw. The result appears on the next surface callback or refreshDisplay call.
     */
    public void setImageBitmap(Bitmap bitmap) {
        originBitmap = bitmap;
        render();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Bitmap getOriginBitmap() {
        return originBitmap;
    }

    /**
     * A preset replaces any adjustments, which are reset to their neutral values before rendering.
     */
    public void setFilter(MagicFilterType type) {
        filterType = type;
        resetAdjust();
        render();
        refreshDisplay();
    }

    /**
     * Stores one parameter and switches to IMAGE_ADJUST, so render combines all five current
     * values. Earlier adjustments persist until setFilter, restore or commit. Progress is used
     * raw: contrast and saturation are factors, brightness is a fraction of 255, hue is in degrees
     * and sharpen is the kernel weight.
     */
    public void adjustFilter(float progress, MagicFilterType type) {
        switch (type) {
            case CONTRAST:
                contrast = progress;
                break;
            case SATURATION:
                saturation = progress;
                break;
            case SHARPEN:
                sharpen = progress;
                break;
            case BRIGHTNESS:
                brightness = progress;
                break;
            case HUE:
                hue = progress;
                break;
        }
        filterType = MagicFilterType.IMAGE_ADJUST;
        render();
        refreshDisplay();
    }

    //还原到原图
    public void restore() {
        filterType = MagicFilterType.NONE;
        resetAdjust();
        // Shows the source directly without rendering, since NONE would render to the same object
        // anyway.
        bitmap = originBitmap;
        refreshDisplay();
    }

    //当前效果作为新的原图
    public void commit() {
        // bitmap stays the same object, so the view already matches the NONE state without
        // rendering.
        originBitmap = bitmap;
        filterType = MagicFilterType.NONE;
        resetAdjust();
        refreshDisplay();
    }

    public void refreshDisplay() {
        // lockCanvas returns null while no surface exists, and then nothing is drawn.
        Canvas canvas = getHolder().lockCanvas();
        if (canvas == null) {
            return;
        }
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        if (bitmap != null) {
            // Fit-centre example: a 2000x1000 bitmap on a 1080x1920 canvas gives scale min(0.54,
            // 1.92) = 0.54. That yields a 1080x540 rectangle placed at top (1920-540)/2 = 690.
            float scale = Math.min((float) canvas.getWidth() / bitmap.getWidth(), (float) canvas.getHeight() / bitmap.getHeight());
            float w = bitmap.getWidth() * scale;
            float h = bitmap.getHeight() * scale;
            float left = (canvas.getWidth() - w) / 2;
            float top = (canvas.getHeight() - h) / 2;
            canvas.drawBitmap(bitmap, null, new RectF(left, top, left + w, top + h), paint);
        }
        getHolder().unlockCanvasAndPost(canvas);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        refreshDisplay();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        refreshDisplay();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    /**
     * Neutral values: together they make adjustMatrix the identity and skip sharpening.
     */
    private void resetAdjust() {
        contrast = 1f;
        saturation = 1f;
        sharpen = 0f;
        brightness = 0f;
        hue = 0f;
    }

    private void render() {
        if (originBitmap == null) {
            bitmap = null;
            return;
        }
        switch (filterType) {
            case NONE:
                bitmap = originBitmap;
                break;
            case WARM:
                bitmap = applyMatrix(originBitmap, new ColorMatrix(new float[]{
                        1.1f, 0, 0, 0, 10,
                        0, 1.0f, 0, 0, 5,
                        0, 0, 0.85f, 0, -10,
                        0, 0, 0, 1, 0}));
                break;
            case COOL:
                bitmap = applyMatrix(originBitmap, new ColorMatrix(new float[]{
                        0.9f, 0, 0, 0, -10,
                        0, 1.0f, 0, 0, 0,
                        0, 0, 1.15f, 0, 15,
                        0, 0, 0, 1, 0}));
                break;
            case NOSTALGIA:
                bitmap = applyMatrix(originBitmap, new ColorMatrix(new float[]{
                        0.393f, 0.769f, 0.189f, 0, 0,
                        0.349f, 0.686f, 0.168f, 0, 0,
                        0.272f, 0.534f, 0.131f, 0, 0,
                        0, 0, 0, 1, 0}));
                break;
            case BLACKWHITE:
                ColorMatrix gray = new ColorMatrix();
                gray.setSaturation(0);
                bitmap = applyMatrix(originBitmap, gray);
                break;
            default:
                // Reached for IMAGE_ADJUST and for the single adjustment types. Sharpening runs
                // after the colour matrix, and only when its weight is non-zero.
                Bitmap adjusted = applyMatrix(originBitmap, adjustMatrix());
                bitmap = sharpen == 0 ? adjusted : sharpen(adjusted, sharpen);
                break;
        }
    }

    private ColorMatrix adjustMatrix() {
        // Contrast scales around mid-grey, since c*x + 128*(1-c) keeps 128 fixed. For example,
        // contrast 1.5 with brightness 0 gives offset -64: 128 stays 128 and 200 becomes 236.
        // Brightness 0.1 adds 25.5 to every channel.
        float offset = brightness * 255 + 128 * (1 - contrast);
        ColorMatrix matrix = new ColorMatrix(new float[]{
                contrast, 0, 0, 0, offset,
                0, contrast, 0, 0, offset,
                0, 0, contrast, 0, offset,
                0, 0, 0, 1, 0});
        ColorMatrix saturationMatrix = new ColorMatrix();
        saturationMatrix.setSaturation(saturation);
        // postConcat applies the new matrix after the existing one, so the order is contrast and
        // brightness, then saturation, then hue.
        matrix.postConcat(saturationMatrix);

        // Hue rotation in degrees around the luminance axis. At 0 degrees, cos = 1 and sin = 0
        // reduce it to the identity.
        double radians = Math.toRadians(hue);
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        float lumR = 0.213f, lumG = 0.715f, lumB = 0.072f;
        matrix.postConcat(new ColorMatrix(new float[]{
                lumR + cos * (1 - lumR) - sin * lumR, lumG - cos * lumG - sin * lumG, lumB - cos * lumB + sin * (1 - lumB), 0, 0,
                lumR - cos * lumR + sin * 0.143f, lumG + cos * (1 - lumG) + sin * 0.140f, lumB - cos * lumB - sin * 0.283f, 0, 0,
                lumR - cos * lumR - sin * (1 - lumR), lumG - cos * lumG + sin * lumG, lumB + cos * (1 - lumB) + sin * lumB, 0, 0,
                0, 0, 0, 1, 0}));
        return matrix;
    }

    private static Bitmap applyMatrix(Bitmap src, ColorMatrix matrix) {
        // Draws the source through the colour filter into a fresh ARGB_8888 bitmap of the same
        // size, leaving the source untouched.
        Bitmap result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Paint matrixPaint = new Paint();
        matrixPaint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(src, 0, 0, matrixPaint);
        return result;
    }

    //3x3 锐化卷积：中心 1+4a，上下左右 -a
    private static Bitmap sharpen(Bitmap src, float amount) {
        int w = src.getWidth();
        int h = src.getHeight();
        int[] in = new int[w * h];
        int[] out = new int[w * h];
        src.getPixels(in, 0, w, 0, 0, w, h);
        float center = 1 + 4 * amount;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = in[y * w + x];
                // Neighbours outside the image are clamped to the edge pixel, so border pixels are
                // compared with themselves.
                int l = in[y * w + Math.max(x - 1, 0)];
                int r = in[y * w + Math.min(x + 1, w - 1)];
                int t = in[Math.max(y - 1, 0) * w + x];
                int b = in[Math.min(y + 1, h - 1) * w + x];
                // Alpha is copied from the centre pixel; only R, G and B are filtered.
                int pixel = c & 0xFF000000;
                for (int shift = 16; shift >= 0; shift -= 8) {
                    // Example: amount 0.5, centre 100 and all four neighbours 80 give 100*3 -
                    // 320*0.5 = 140, while a flat area of 100 stays 100. Results are rounded and
                    // clamped to 0..255.
                    float v = ((c >> shift) & 0xFF) * center
                            - (((l >> shift) & 0xFF) + ((r >> shift) & 0xFF) + ((t >> shift) & 0xFF) + ((b >> shift) & 0xFF)) * amount;
                    pixel |= Math.max(0, Math.min(255, Math.round(v))) << shift;
                }
                out[y * w + x] = pixel;
            }
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, w, 0, 0, w, h);
        return result;
    }
}
