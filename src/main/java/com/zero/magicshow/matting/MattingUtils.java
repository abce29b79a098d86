/*
 * Static helpers for bitmaps and touch geometry. They free bitmaps, crop a region kept inside the
 * image, fit an image into a box, test whether a point lies inside a closed Path, and turn a touch
 * point into a clockwise angle or a distance from a centre. The methods keep no shared state, but
 * recycleBitmaps and the default cutBitmap release bitmaps passed to them, so callers must not
 * draw those afterwards.
 */
package com.zero.magicshow.matting;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;

public class MattingUtils {

    /**
     * Skips nulls and already-recycled bitmaps, and catches errors per item so one failing recycle
     * does not stop the rest.
     */
    public static void recycleBitmaps(Bitmap... bitmap) {
        for (Bitmap bt : bitmap) {
            try {
                if (bt != null && !bt.isRecycled()) {
                    bt.recycle();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 裁剪bitmap
     *
     * @param bitmap 图片
     * @param left   剩余左边到图片左边的距离
     * @param top    剩余顶部到图片顶部的距离
     * @param width  剪切区域的宽
     * @param height 剪切区域的高
     */
    public static Bitmap cutBitmap(Bitmap bitmap, float width, float height, float left, float top) {
        // Recycles the source bitmap unless createBitmap handed it back unchanged.
        return cutBitmap(bitmap, width, height, left, top, true);
    }

    /**
     * 裁剪bitmap
     *
     * @param bitmap 图片
     * @param left   剩余左边到图片左边的距离
     * @param top    剩余顶部到图片顶部的距离
     * @param width  剪切区域的宽
     * @param height 剪切区域的高
     */
    public static Bitmap cutBitmap(Bitmap bitmap, float width, float height, float left, float top, boolean recycleOri) {

        int imageWidth = bitmap.getWidth();
        int imageHeight = bitmap.getHeight();
        // An offset past the image edge resets to 0, and width and height are then trimmed so the
        // region stays inside. For example, a 100-pixel-wide image with left 80 and width 50
        // yields w = 20.
        if (left > imageWidth) {
            left = 0;
        }
        if (top > imageHeight) {
            top = 0;
        }
        int w;
        int h;
        if (left + width > imageWidth) {
            w = (int) (imageWidth - left);
        } else {
            w = (int) width;
        }
        if (top + height > imageHeight) {
            h = (int) (imageHeight - top);
        } else {
            h = (int) height;
        }
        Bitmap bt = Bitmap.createBitmap(bitmap, (int) left, (int) top, w, h);
        // Bitmap.createBitmap can return the source itself when the region is the whole image, so
        // recycling it in that case would destroy the result.
        if (recycleOri && bt != bitmap) {
            bitmap.recycle();
        }
        return bt;
    }

    /**
     * 判断触摸点是否在封闭的多边形内
     */
    public static boolean isTouchPointInPath(Path path, int x, int y) {
        if (path == null) {
            return false;
        }
        // Region.setPath needs a clip region, and the path's own bounds, truncated to ints, serve
        // as that clip.
        RectF rect = new RectF();
        path.computeBounds(rect, true);
        Region region = new Region();
        region.setPath(path, new Region((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom));
        return region.contains(x, y);
    }


    public static Bitmap scaleBitmap(Bitmap bitmap, float width, float height) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleX = width / w;
        float scaleY = height / h;
        // Uses the smaller factor so the image keeps its aspect ratio and fits inside the box. For
        // example, 400x200 into 100x100 gives min(0.25, 0.5) = 0.25 and a 100x50 result. The
        // source is not recycled.
        float scale = Math.min(scaleX, scaleY);
        matrix.postScale(scale, scale);
        // 得到新的图片
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
    }

    public static float getRotationBetweenLines(float center_x, float center_y, float xInView, float yInView) {
        float rotation = 0;
        // k1 is the slope of the horizontal through the centre (its numerator is zero), so for a
        // non-zero center_x, tmpDegree is the 0 to 90 degree angle between the touch ray and the
        // horizontal.
        float k1 = (center_y - center_y) / (center_x * 2 - center_x);
        float k2 = (yInView - center_y) / (xInView - center_x);
        float tmpDegree = (float) (Math.atan((Math.abs(k1 - k2)) / (1 + k1 * k2)) / Math.PI * 180);
        // Screen y grows downward, so the branches give a clockwise angle from straight up. Centre
        // (100,100) with touch (200,0) gives k2 = -1, tmpDegree 45 and rotation 45. A touch
        // exactly on the centre matches no branch and returns 0.
        if ((xInView > center_x) && (yInView < center_y)) {//第一象限
            rotation = 90 - tmpDegree;
        } else if ((xInView > center_x) && (yInView > center_y)) //第二项象限
        {
            rotation = tmpDegree + 90;
        } else if ((xInView < center_x) && (yInView > center_y)) //第三象限
        {
            rotation = 270 - tmpDegree;
        } else if ((xInView < center_x) && (yInView < center_y)) //第四象限
        {
            rotation = tmpDegree + 270;
        } else if ((xInView == center_x) && (yInView < center_y)) {
            rotation = 0;
        } else if (xInView == center_x && (yInView > center_y)) {
            rotation = 180;
        } else if ((xInView > center_x) && (yInView == center_y)) {
            rotation = 90;
        } else if ((xInView < center_x) && (yInView == center_y)) {
            rotation = 270;
        }
        return rotation;
    }

    public static float getDistance(float x1, float y1, float x2, float y2) {
        return (float) Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
    }
}
