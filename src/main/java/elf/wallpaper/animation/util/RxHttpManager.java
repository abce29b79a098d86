/*
 * Builds the OkHttp clients for the app: a bare default client kept in a static field, and a
 * configured client that init hands to RxHttp together with debug logging and a file-backed
 * response cache. init needs an Application because the cookie file and the cache both live under
 * its external cache directory.
 */
package elf.wallpaper.animation.util;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;

/**
 * Rx-Http 管理类
 */
public class RxHttpManager {
    public static OkHttpClient simpleClient = new OkHttpClient.Builder().build();

    public static void init(Application app) {
        //创建RxHttp需要的OkHttpClient
        File cookieStore = new File(app.getExternalCacheDir(), "RxHttpCookie");
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(new CookieStore(cookieStore))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();

        RxHttp.init(okHttpClient);
        RxHttp.setDebug(true, true);

        //开启RxHttp全局缓存功能
        RxHttpPlugins.setCache(new File(app.getExternalCacheDir(), "RxHttpCache"), 100000L, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        // Requests that differ only in a parameter named time map to the same cache entry.
        RxHttpPlugins.setExcludeCacheKeys("time");
    }
}
