package elf.wallpaper.animation.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import elf.wallpaper.animation.App;
import elf.wallpaper.animation.R;

/**
 * Wraps SDK start-up and access, and stores a personalised-recommendation preference. init has to
 * succeed, as reported by isInitAndReady, before get() is useful; AdManager's canLoad checks this
 * before every load. The preference lives in the private "ad_setting" file under KEY_NOTICE and
 * reads true until it is first written.
 */
public class TTAdManagerHolder {
    private static final String KEY_NOTICE = "personal_recommend";

    public static void init(TTAdSdk.Callback callback) {
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(AdConfig.getAdAppId())
                .appName(App.getContext().getString(R.string.app_name))
                .build();
        // Uses the application context, so it can run before any activity exists. The SDK reports
        // the result through callback.
        TTAdSdk.init(App.getContext(), config, callback);
    }

    public static boolean isInitAndReady() {
        return TTAdSdk.isInitSuccess();
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static boolean getNoticeState() {
        return getPreferences().getBoolean(KEY_NOTICE, true);
    }

    public static void updateNotice(boolean open) {
        getPreferences().edit().putBoolean(KEY_NOTICE, open).apply();
    }

    private static SharedPreferences getPreferences() {
        return App.getContext().getSharedPreferences("ad_setting", Context.MODE_PRIVATE);
    }
}
