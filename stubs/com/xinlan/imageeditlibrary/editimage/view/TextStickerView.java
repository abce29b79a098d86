// Stand-in for the xinlan image editor (com.xinlan.imageeditlibrary, not served): only the members this app calls.
package com.xinlan.imageeditlibrary.editimage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public class TextStickerView extends View {
    public int layout_x;
    public int layout_y;
    public float mScale = 1f;
    public float mRotateAngle;
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String mText = "";
    private EditText mEditText;
    private float lastX;
    private float lastY;

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 28, getResources().getDisplayMetrics()));
    }

    public void setText(String text) {
        mText = text == null ? "" : text;
        invalidate();
    }

    public void setTextColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        invalidate();
    }

    public void setEditText(EditText editText) {
        mEditText = editText;
    }

    public void clearTextContent() {
        if (mEditText != null) {
            mEditText.setText(null);
        }
        setText(null);
    }

    public void resetView() {
        layout_x = getWidth() / 2;
        layout_y = getHeight() / 2;
        mScale = 1f;
        mRotateAngle = 0f;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (oldw == 0 && oldh == 0) {
            resetView();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawText(canvas, layout_x, layout_y, mScale, mRotateAngle);
    }

    /**
     * 以 (x, y) 为中心绘制文字，可绘制到任意画布
     */
    public void drawText(Canvas canvas, int x, int y, float scale, float rotate) {
        String[] lines = mText.split("\n");
        Paint.FontMetrics fm = paint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        float baseline = y - lineHeight * lines.length / 2f - fm.ascent;
        canvas.save();
        canvas.rotate(rotate, x, y);
        canvas.scale(scale, scale, x, y);
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], x, baseline + i * lineHeight, paint);
        }
        canvas.restore();
    }

    /**
     * Touch here only drags the text by whole-pixel offsets; the library's sticker view also
     * rotates and scales it from a corner handle and draws a frame around it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            lastY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int dx = (int) (event.getX() - lastX);
            int dy = (int) (event.getY() - lastY);
            layout_x += dx;
            layout_y += dy;
            lastX += dx;
            lastY += dy;
            invalidate();
        }
        return true;
    }
}
