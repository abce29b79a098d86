/*
 * Mutable holder for camera orientation, facing, and picture, preview and view sizes.
 */
package com.zero.magicshow.core.camera;

public class MagicCameraInfo {
    public int orientation;
    public int pictureWidth;
    public int pictureHeight;
    public int previewWidth;
    public int previewHeight;
    public float ratio;
    public int viewWidth;
    public int viewHeight;
    public boolean isFront;

    /**
     * Updates only the view size and ratio. The other fields are assigned directly.
     */
    public void setData(int viewWidth, int viewHeight, float ratio) {
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.ratio = ratio;
    }
}
