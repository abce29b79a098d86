// Stand-in for the xinlan image editor (com.xinlan.imageeditlibrary, not served): only the members this app calls.
package com.xinlan.imageeditlibrary.editimage.view.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageViewTouchBase extends ImageView {

    /**
     * The library's DisplayType also has FIT_IF_BIGGER.
     */
    public enum DisplayType {
        NONE,
        FIT_TO_SCREEN
    }

    private DisplayType displayType = DisplayType.FIT_TO_SCREEN;
    private final Matrix displayMatrix = new Matrix();
    private Bitmap bitmap;

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public DisplayType getDisplayType() {
        return displayType;
    }

    public void setDisplayType(DisplayType displayType) {
        this.displayType = displayType;
        updateMatrix();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        updateMatrix();
    }

    /**
     * 图片像素坐标到控件坐标的矩阵
     */
    public Matrix getImageViewMatrix() {
        return new Matrix(displayMatrix);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateMatrix();
    }

    /**
     * Only the fit scale and centring go into this matrix; this stub keeps no pinch zoom or pan,
     * which in the library also shape getImageViewMatrix.
     */
    private void updateMatrix() {
        displayMatrix.reset();
        Drawable drawable = getDrawable();
        if (bitmap == null || drawable == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float bw = bitmap.getWidth();
        float bh = bitmap.getHeight();
        float scale = displayType == DisplayType.FIT_TO_SCREEN ? Math.min(getWidth() / bw, getHeight() / bh) : 1f;
        displayMatrix.setScale(scale, scale);
        displayMatrix.postTranslate((getWidth() - bw * scale) / 2f, (getHeight() - bh * scale) / 2f);
        Matrix drawMatrix = new Matrix(displayMatrix);
        drawMatrix.preScale(bw / drawable.getIntrinsicWidth(), bh / drawable.getIntrinsicHeight());
        setImageMatrix(drawMatrix);
    }
}
