/*
 * Routes ad display for fragments through the shared AdManager instance. Feed ads go into a given
 * container, and reward videos call fragmentAdClose when they finish or are skipped.
 */
package elf.wallpaper.animation.ad;

import android.widget.FrameLayout;

import elf.wallpaper.animation.base.BaseFragment;

public abstract class AdFragment extends BaseFragment {

    protected void showFeedAd(FrameLayout container) {
        AdManager.getInstance().showExpressAd(container, AdConfig.getFeedCodeId(), false);
    }

    protected void showVideoAd() {
        AdManager.getInstance().setActivity(mActivity).showRewardVideoAd(this::fragmentAdClose);
    }

    /**
     * Does nothing here; subclasses override it to continue after a reward video closes, fails to
     * load or is skipped.
     */
    protected void fragmentAdClose() {
    }
}
