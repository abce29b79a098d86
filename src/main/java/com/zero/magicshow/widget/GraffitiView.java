/*
 * Freehand drawing layer: strokes go into an offscreen bitmap the size of the view, which onDraw
 * copies to the screen. Each touch-down draws a dot and each move draws a segment from the last
 * point. Strokes use the pen colour and width or, in eraser mode, clear pixels to transparent.
 */
package com.zero.magicshow.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class GraffitiView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final PorterDuffXfermode clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    private Bitmap paintBit;
    private Canvas paintCanvas;
    private float lastX;
    private float lastY;

    private int color = Color.RED;
    private float graffitiWidth = 10f;
    private float eraserWidth = 30f;
    private boolean isEraser = false;
    private boolean isPaint = false;

    public GraffitiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            // A new size allocates a blank bitmap, so earlier strokes are dropped.
            paintBit = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            paintCanvas = new Canvas(paintBit);
            isPaint = false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (paintBit != null) {
            canvas.drawBitmap(paintBit, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (paintCanvas == null) {
            // Before the first layout there is nothing to draw into, so touches are refused.
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                // A zero-length line with round caps leaves a dot where the finger lands.
                drawLine(x, y);
                return true;
            case MotionEvent.ACTION_MOVE:
                drawLine(x, y);
                lastX = x;
                lastY = y;
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void drawLine(float x, float y) {
        if (isEraser) {
            // CLEAR makes the covered pixels fully transparent instead of painting a colour.
            paint.setXfermode(clearMode);
            paint.setStrokeWidth(eraserWidth);
        } else {
            paint.setXfermode(null);
            paint.setColor(color);
            paint.setStrokeWidth(graffitiWidth);
            // Only pen strokes set isPaint. Erasing never clears it, so it can stay true after
            // everything is erased.
            isPaint = true;
        }
        // Colour, width and mode are read on every segment, so setter changes apply from the next
        // move.
        paintCanvas.drawLine(lastX, lastY, x, y, paint);
        invalidate();
    }

    public void reset() {
        if (paintBit != null) {
            // Wipes the strokes but keeps the bitmap and its size.
            paintBit.eraseColor(Color.TRANSPARENT);
        }
        isPaint = false;
        invalidate();
    }

    public boolean isPaint() {
        return isPaint;
    }

    /**
     * Returns the live bitmap the view keeps drawing into, not a copy.
     */
    public Bitmap getPaintBit() {
        return paintBit;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getGraffitiWidth() {
        return graffitiWidth;
    }

    public void setGraffitiWidth(float graffitiWidth) {
        this.graffitiWidth = graffitiWidth;
    }

    public float getEraserWidth() {
        return eraserWidth;
    }

    public void setEraserWidth(float eraserWidth) {
        this.eraserWidth = eraserWidth;
    }

    public boolean isEraser() {
        return isEraser;
    }

    public void setEraser(boolean eraser) {
        isEraser = eraser;
    }
}
