/*
 * Base activity for screens that show ads, delegating to the AdManager singleton. Subclasses
 * override adCloseCallBack to react when a reward video closes.
 */
package elf.wallpaper.animation.ad;

import android.widget.FrameLayout;
import android.widget.Toast;

import elf.wallpaper.animation.base.BaseActivity;

public abstract class AdActivity extends BaseActivity {
    public static int AdDelay = 0;
    public static long lastWatchVideo = 0;
    public static long lastShowDialog = 0;
    public static boolean onlyOneVideo = true;

    public void showVideoAd() {
        // Binds the manager to this activity before showing the ad, and passes adCloseCallBack as
        // the close callback.
        AdManager.getInstance().setActivity(this).showRewardVideoAd(this::adCloseCallBack);
    }

    protected void adCloseCallBack() {
    }

    protected void showSecondPage_OneBanner(FrameLayout container) {
        AdManager.getInstance().showExpressAd(container, AdConfig.getBannerCodeId(), true);
    }

    protected void showSecondPageAd_TwoBanner(FrameLayout container1, FrameLayout container2) {
        // Both containers request the same banner code id.
        AdManager.getInstance().showExpressAd(container1, AdConfig.getBannerCodeId(), true);
        AdManager.getInstance().showExpressAd(container2, AdConfig.getBannerCodeId(), true);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
