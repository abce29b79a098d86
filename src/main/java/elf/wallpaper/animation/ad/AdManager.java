/*
 * Loads and shows full-screen, reward-video and express banner or feed ads from the bytedance open
 * ad SDK through one shared instance. Each entry point first checks canLoad: ads not disabled, SDK
 * initialised and a non-empty code id. Full-screen and reward ads are also throttled against
 * AdActivity.AdDelay, using timestamps stored as static fields on AdActivity. Call setActivity
 * before the full-screen or reward methods, because both read the activity field to create the
 * loader and to show the ad.
 */
package elf.wallpaper.animation.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.List;

public class AdManager {
    private static final AdManager instance = new AdManager();
    /**
     * Shared by all callers, and each setActivity call overwrites it, so the most recent caller's
     * activity is the one used.
     */
    private Activity activity;

    public static AdManager getInstance() {
        return instance;
    }

    public AdManager setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public void loadFullVideoAd(boolean ignoreDelay) {
        if (!canLoad(AdConfig.getDialogCodeId())) {
            return;
        }
        // Skipped unless ignoreDelay is set or at least AdDelay milliseconds have passed since the
        // last full-screen ad was loaded.
        if (!ignoreDelay && System.currentTimeMillis() - AdActivity.lastShowDialog < AdActivity.AdDelay) {
            return;
        }
        // Copied to a local so the load callback shows the ad on the activity that asked for it,
        // even if setActivity is called again before loading ends.
        Activity target = activity;
        TTAdManagerHolder.get().createAdNative(target).loadFullScreenVideoAd(slot(AdConfig.getDialogCodeId()), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // The cooldown is stamped when the ad finishes loading, not when it closes.
                AdActivity.lastShowDialog = System.currentTimeMillis();
                ad.showFullScreenVideoAd(target);
            }
        });
    }

    // 激励视频：关闭、加载失败或不展示广告时都执行 onClose
    void showRewardVideoAd(Runnable onClose) {
        if (!canLoad(AdConfig.getVideoCodeId())
                || System.currentTimeMillis() - AdActivity.lastWatchVideo < AdActivity.AdDelay) {
            // onClose runs even when no ad is shown, so the caller's follow-up step always
            // happens.
            onClose.run();
            return;
        }
        Activity target = activity;
        TTAdManagerHolder.get().createAdNative(target).loadRewardVideoAd(slot(AdConfig.getVideoCodeId()), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                // A failed load also counts as closing.
                onClose.run();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                ad.setRewardAdInteractionListener(() -> {
                    // lastWatchVideo is only stamped from this listener, so a failed load or a
                    // skipped ad does not start the reward cooldown.
                    AdActivity.lastWatchVideo = System.currentTimeMillis();
                    onClose.run();
                });
                ad.showRewardVideoAd(target);
            }
        });
    }

    // 横幅/信息流广告放进容器，没有广告时容器留空
    void showExpressAd(FrameLayout container, String codeId, boolean banner) {
        // Cleared first so an old ad does not stay visible when loading is disallowed or fails.
        container.removeAllViews();
        if (!canLoad(codeId)) {
            return;
        }
        // The width is in dp. A banner uses a 640:100 ratio, so a 360 dp screen gives 56.25 dp of
        // height. A feed ad passes height 0.
        float widthDp = UIUtils.getScreenWidthDp(container.getContext());
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(widthDp, banner ? widthDp * 100 / 640 : 0)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        TTAdNative.NativeExpressAdListener listener = new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                container.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                container.removeAllViews();
                if (!ads.isEmpty()) {
                    // Only the first returned ad is placed in the container.
                    container.addView(ads.get(0).getExpressAdView());
                }
            }
        };
        TTAdNative adNative = TTAdManagerHolder.get().createAdNative(container.getContext());
        if (banner) {
            adNative.loadBannerExpressAd(slot, listener);
        } else {
            adNative.loadNativeExpressAd(slot, listener);
        }
    }

    private static boolean canLoad(String codeId) {
        return !AdConfig.adDisable && TTAdManagerHolder.isInitAndReady() && !TextUtils.isEmpty(codeId);
    }

    private static AdSlot slot(String codeId) {
        return new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
    }
}
