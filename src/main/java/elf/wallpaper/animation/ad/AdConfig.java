/*
 * Process-wide ad settings kept in static fields: a switch to disable ads, a splash flag and a
 * code id for each ad placement. The ids are read through getters and set at run time. Every id
 * except adAppId starts as null until it is set.
 */
package elf.wallpaper.animation.ad;

import elf.wallpaper.animation.App;
import elf.wallpaper.animation.R;

public class AdConfig {
    public static String UmengId = "65a8c3f2a7208a5af19e4b61";
    public static boolean adDisable = false;
    public static int vacation = 0;
    public static boolean isShowSplashAd = true;

    private static String adAppId = "1";
    private static String splashCodeId;
    private static String videoCodeId;
    private static String dialogCodeId;
    private static String bannerCodeId;
    private static String feedCodeId;

    public static String getAdAppId() {
        return adAppId;
    }

    public static void setAdAppId(String adAppId) {
        AdConfig.adAppId = adAppId;
    }

    public static String getSplashCodeId() {
        return splashCodeId;
    }

    public static void setSplashCodeId(String splashCodeId) {
        AdConfig.splashCodeId = splashCodeId;
    }

    public static String getVideoCodeId() {
        return videoCodeId;
    }

    public static void setVideoCodeId(String videoCodeId) {
        AdConfig.videoCodeId = videoCodeId;
    }

    public static String getDialogCodeId() {
        return dialogCodeId;
    }

    public static void setDialogCodeId(String dialogCodeId) {
        AdConfig.dialogCodeId = dialogCodeId;
    }

    public static String getBannerCodeId() {
        return bannerCodeId;
    }

    public static void setBannerCodeId(String bannerCodeId) {
        AdConfig.bannerCodeId = bannerCodeId;
    }

    public static String getFeedCodeId() {
        return feedCodeId;
    }

    public static void setFeedCodeId(String feedCodeId) {
        AdConfig.feedCodeId = feedCodeId;
    }

    public static boolean isHuawei() {
        // Compares the channel string resource with a fixed name, so App.getContext() must already
        // be available.
        return "huawei".equals(App.getContext().getString(R.string.channel));
    }
}
