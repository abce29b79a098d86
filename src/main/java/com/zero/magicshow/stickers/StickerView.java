/*
 * Layer of draggable bitmap stickers drawn over the layout's children. Each sticker pairs a bitmap
 * with a Matrix, and list order is draw order, so the last sticker is on top. A touch picks the
 * topmost sticker under the finger, moves it to the front, selects it and drags it by translating
 * its matrix. Locking hides the selection border and passes touches on.
 */
package com.zero.magicshow.stickers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {
    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Selected sticker, outlined while unlocked; null when nothing is selected.
     */
    private Sticker current;
    private boolean locked = false;
    private float lastX;
    private float lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    /** 添加贴纸，按 scale 缩放后放在中间 */
    public void addSticker(Bitmap bitmap, float scale) {
        Sticker sticker = new Sticker(bitmap);
        sticker.matrix.postScale(scale, scale);
        // Example: a 400x200 bitmap at scale 0.5 in a 1000x800 view becomes 200x100 and is moved
        // to (400, 350).
        sticker.matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        stickers.add(sticker);
        current = sticker;
        invalidate();
    }

    public boolean isNoneSticker() {
        return stickers.isEmpty();
    }

    public void removeAllStickers() {
        stickers.clear();
        current = null;
        invalidate();
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    /**
     * Draws only the stickers, not the child views, onto a transparent bitmap the size of the
     * view.
     */
    public Bitmap createBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (Sticker sticker : stickers) {
            canvas.drawBitmap(sticker.bitmap, sticker.matrix, bitmapPaint);
        }
        return bitmap;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Stickers are drawn after the children so they cover them.
        for (Sticker sticker : stickers) {
            canvas.drawBitmap(sticker.bitmap, sticker.matrix, bitmapPaint);
        }
        if (current != null && !locked) {
            canvas.drawRect(current.bounds(), borderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = null;
                // Searches from the end so the visually topmost sticker wins when several overlap.
                for (int i = stickers.size() - 1; i >= 0; i--) {
                    if (stickers.get(i).bounds().contains(x, y)) {
                        // Moving the sticker to the end of the list brings it to the front.
                        current = stickers.remove(i);
                        stickers.add(current);
                        break;
                    }
                }
                lastX = x;
                lastY = y;
                invalidate();
                // Returning false when nothing was hit clears the selection and lets the rest of
                // the gesture go elsewhere.
                return current != null;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    // Translates by the finger's change since the last event, in view coordinates.
                    current.matrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private static class Sticker {
        final Bitmap bitmap;
        final Matrix matrix = new Matrix();

        Sticker(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        /**
         * Axis-aligned box of the transformed bitmap, used for hit tests and the selection border.
         */
        RectF bounds() {
            RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            matrix.mapRect(rect);
            return rect;
        }
    }
}
