// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk, not served): only the members this app calls; no ad ever fills.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class TTAdNative {
    private static final int NO_FILL = 20001;

    TTAdNative() {
    }

    /**
     * This stub fails every load at once on the main thread with code 20001 and ignores timeoutMs;
     * the Pangle SDK requests an ad and can pass one to the success callback.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMs) {
        onMain(() -> listener.onSplashLoadFail(new CSJAdError(NO_FILL, noFill(slot))));
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        onMain(() -> listener.onError(NO_FILL, noFill(slot)));
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        onMain(() -> listener.onError(NO_FILL, noFill(slot)));
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        onMain(() -> listener.onError(NO_FILL, noFill(slot)));
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        onMain(() -> listener.onError(NO_FILL, noFill(slot)));
    }

    private static String noFill(AdSlot slot) {
        return "广告位" + slot.getCodeId() + "没有广告填充";
    }

    private static void onMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            new Handler(Looper.getMainLooper()).post(action);
        }
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String msg);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
