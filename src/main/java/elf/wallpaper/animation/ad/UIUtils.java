/*
 * Screen-size helpers that read the resource display metrics. AdManager uses the dp width to size
 * express ads.
 */
package elf.wallpaper.animation.ad;

import android.content.Context;

public class UIUtils {

    public static int getScreenWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getScreenWidthDp(Context context) {
        return px2dip(context, getScreenWidthInPx(context));
    }

    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Divides by density and rounds half up by adding 0.5 before truncating. For example, 1080
        // px at density 3.0 gives 360.
        return (int) (pxValue / scale + 0.5f);
    }
}
