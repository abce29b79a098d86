/*
 * Horizontal slider over [start, end] that marks a default value and highlights the span from it
 * to the current value. The thumb is labelled with the rounded value. Touch positions map to
 * values that are snapped to step and clamped. The listener hears each change while dragging, and
 * once more when the finger lifts or the gesture is cancelled.
 */
package com.zero.magicshow.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import elf.wallpaper.animation.R;

public class TwoLineSeekBar extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    private int start = 0;
    private int end = 100;
    private int defaultValue = 0;
    private float step = 1f;
    private float value = 0f;
    private OnSeekChangeListener onSeekChangeListener;

    public TwoLineSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(2 * density);
        highlightPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        highlightPaint.setStrokeWidth(3 * density);
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(11 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Sets the value straight to defaultValue without clamping, so the default is expected to lie
     * inside the range.
     */
    public void setSeekLength(int start, int end, int defaultValue, float step) {
        this.start = start;
        this.end = end;
        this.defaultValue = defaultValue;
        this.step = step;
        this.value = defaultValue;
        invalidate();
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        // Clamps into [start, end]; no snapping to step happens here.
        this.value = Math.max(start, Math.min(end, value));
        invalidate();
    }

    public void reset() {
        value = defaultValue;
        invalidate();
    }

    public OnSeekChangeListener getOnSeekChangeListener() {
        return onSeekChangeListener;
    }

    public void setOnSeekChangeListener(OnSeekChangeListener onSeekChangeListener) {
        this.onSeekChangeListener = onSeekChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the parent's spec; height prefers 44 dp unless the spec limits it.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (44 * density), heightMeasureSpec));
    }

    private float thumbRadius() {
        return 9 * density;
    }

    private float valueToX(float v) {
        // Insets by the padding plus the thumb radius so the thumb fits at both ends. For example,
        // start -50 and end 50 put value 0 at the midpoint.
        float left = getPaddingLeft() + thumbRadius();
        float right = getWidth() - getPaddingRight() - thumbRadius();
        return left + (right - left) * (v - start) / (end - start);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The line sits at 65% of the height, leaving room above it for the value label.
        float y = getHeight() * 0.65f;
        canvas.drawLine(valueToX(start), y, valueToX(end), y, linePaint);
        float x = valueToX(value);
        canvas.drawLine(valueToX(defaultValue), y, x, y, highlightPaint);
        canvas.drawCircle(valueToX(defaultValue), y, 3 * density, highlightPaint);
        canvas.drawCircle(x, y, thumbRadius(), highlightPaint);
        canvas.drawText(String.valueOf(Math.round(value)), x, y - thumbRadius() - 4 * density, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                float left = valueToX(start);
                float fraction = (event.getX() - left) / (valueToX(end) - left);
                // fraction is clamped, so dragging past either end pins the value to start or end.
                float v = start + Math.max(0f, Math.min(1f, fraction)) * (end - start);
                // Snaps to the nearest multiple of step before clamping. For example, range
                // -50..50 with step 5 and fraction 0.33 gives -17, round(-3.4) = -3, so the value
                // is -15.
                setValue(Math.round(v / step) * step);
                if (onSeekChangeListener != null) {
                    // Reports the clamped value, not the raw touch position.
                    onSeekChangeListener.onSeekChanged(value, step);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (onSeekChangeListener != null) {
                    onSeekChangeListener.onSeekStopped(value, step);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnSeekChangeListener {
        void onSeekStopped(float value, float step);

        void onSeekChanged(float value, float step);
    }
}
