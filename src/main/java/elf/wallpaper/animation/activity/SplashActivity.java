/*
 * Runs the full-screen launch screen: it decides whether ads run, may show one splash ad, then
 * opens MainActivity and finishes itself. init picks one of two remote config requests. Both fill
 * static fields on AdConfig and AdActivity and then call showMain. After a 500 ms wait, showMain
 * either starts analytics and the ad SDK or goes straight on. loadSplashAd then requests the ad,
 * and a load failure, a render failure or closing the shown ad each lead to goToMainActivity. The
 * static AdConfig flags (adDisable, isShowSplashAd, vacation) carry the decision between these
 * steps, and loadCount caps retries of the config request.
 */
package elf.wallpaper.animation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import elf.wallpaper.animation.MainActivity;
import elf.wallpaper.animation.R;
import elf.wallpaper.animation.ad.AdActivity;
import elf.wallpaper.animation.ad.AdConfig;
import elf.wallpaper.animation.ad.TTAdManagerHolder;
import elf.wallpaper.animation.ad.UIUtils;
import elf.wallpaper.animation.base.BaseActivity;
import elf.wallpaper.animation.entity.AdConfigModel;

import io.reactivex.rxjava3.observers.ResourceObserver;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class SplashActivity extends BaseActivity {
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    /**
     * Milliseconds passed as the last argument of the ad native's loadSplashAd call, the time
     * limit for that request.
     */
    private static final int AD_TIME_OUT = 5000;

    /**
     * Attempt counter for whichever config request init started. It starts at 1, and onError
     * retries while it is at most 2: the first failure makes it 2 and the second makes it 3, so
     * the third failure calls showMain. That makes three requests at most.
     */
    private int loadCount = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so both window calls come
        // before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        // When the intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, this launch only brought an
        // existing task forward, so this instance closes at once without loading config or ads
        // again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Every launch through the splash sets these shared AdActivity statics to the same
        // starting values before any config arrives.
        AdActivity.lastWatchVideo = 0;
        AdActivity.lastShowDialog = 0;
        AdActivity.onlyOneVideo = true;

        // queryAdMethod runs when the stored app id is "1" or no splash code id is stored, and it
        // also fills in the code ids. Otherwise initAdConfig looks up config keyed by the stored
        // app id.
        if ("1".equals(AdConfig.getAdAppId()) || TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            queryAdMethod();
        } else {
            Log.i("广告TAG","开始InitAdConfig");
            initAdConfig();
        }
    }

    /**
     * Starts analytics with AdConfig.UmengId and the channel string resource, then logs
     * "start_app". Only the ad-enabled branch of showMain calls it, so launches with ads disabled
     * do not start analytics here.
     */
    private void initUmeng(){
        UMConfigure.init(this, AdConfig.UmengId, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        MobclickAgent.onEvent(this,"start_app");
    }

    @Override
    public void finish() {
        // Clearing the pending transition removes the exit animation, so the handoff to
        // MainActivity has no visible slide. This applies to every finish, including the early
        // exit in init.
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Final decision point, reached once the config request has succeeded or used up its retries.
     */
    private void showMain() {
        Log.i("广告TAG","showMain--" +AdConfig.adDisable);
        //选择进入主界面
        if (TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            // With no splash code id there is nothing to request, so ads are forced off whatever
            // the server said.
            AdConfig.adDisable=true;
        }

        // The 500 ms delay runs on a Handler bound to the current looper. That is the main thread
        // here, because RxLife.toMain delivers the config callbacks there.
        new Handler().postDelayed(()->{
            if (!AdConfig.adDisable) {
                initUmeng();
                Log.i("广告TAG", "开始初始化");
                // SDK setup finishes in a callback. The fail path and the no-splash path post
                // goToMainActivity through runOnUiThread before starting an activity.
                TTAdManagerHolder.init(new TTAdSdk.Callback() {
                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        // isShowSplashAd was set from the config's "zol" value, vacation and the
                        // device check. When it is false, startup skips the ad and goes straight
                        // to the main screen.
                        if (AdConfig.isShowSplashAd) {
                            loadSplashAd();
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    goToMainActivity();
                                }
                            });
                        }
                    }

                    @Override
                    public void fail(int i, String s) {
                        Log.i("广告TAG", "初始化失败");
                        // A failed SDK setup turns ads off for the rest of this session's AdConfig
                        // state.
                        AdConfig.adDisable=true;
                        SplashActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                goToMainActivity();
                            }
                        });
                    }
                });


            } else {
                goToMainActivity();
            }
        },500);
    }

    //获取广告控制
    private void queryAdMethod() {
        // Posts the fixed key and maps the reply to AdConfigModel. RxLife.toMain delivers results
        // on the main thread and ties the subscription to this activity's lifecycle.
        RxHttp.postForm("api/queryConfigByKey")
                .add("key", "xdj.nmirkl.zbhkh")
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel adConfigModel) {
                        // A code of 200 plus a non-null obj map is the only case that copies code
                        // ids and mode settings into AdConfig.
                        if (adConfigModel.getCode() == 200) {
                            Map<String, String> obj = adConfigModel.getObj();
                            if (obj != null) {
                                //配置开关
                                AdConfig.setAdAppId(obj.get("appName"));
                                AdConfig.setSplashCodeId(obj.get("huawei"));
                                AdConfig.setVideoCodeId(obj.get("vivo"));
                                AdConfig.setDialogCodeId(obj.get("xiaomi"));
                                AdConfig.setBannerCodeId(obj.get("oppo"));
                                AdConfig.setFeedCodeId(obj.get("three"));
                                //是否关闭
                                if(adConfigModel.getCloseAd()==1){
                                    AdConfig.adDisable=true;
                                }

                                // vacation starts from the model's own value. An adMode of "1" to
                                // "5" overrides it with the same number, and any other adMode,
                                // including null, keeps the server value.
                                AdConfig.vacation = adConfigModel.getVacation();
                                String adMode = obj.get("adMode");
                                if ("1".equals(adMode)) {
                                    AdConfig.vacation = 1;
                                } else if ("2".equals(adMode)) {
                                    AdConfig.vacation = 2;
                                } else if ("3".equals(adMode)) {
                                    AdConfig.vacation = 3;
                                } else if ("4".equals(adMode)) {
                                    AdConfig.vacation = 4;
                                } else if ("5".equals(adMode)) {
                                    AdConfig.vacation = 5;
                                }

                                // adDelay is read as minutes and stored in milliseconds. For
                                // example, "3" becomes 3 * 60 * 1000 = 180000. A non-numeric value
                                // is logged and leaves AdActivity.AdDelay unchanged.
                                String adDelay = obj.get("adDelay");
                                if (!TextUtils.isEmpty(adDelay)) {
                                    try {
                                        AdActivity.AdDelay = Integer.parseInt(adDelay) * 60 * 1000;
                                    } catch (NumberFormatException exception) {
                                        exception.printStackTrace();
                                    }
                                }
                                // The splash ad shows when "zol" is empty and vacation is not 3.
                                // Otherwise it is hidden only when AdConfig.isHuawei() is true.
                                // For example, "zol" set on another device still gives true.
                                if (TextUtils.isEmpty(obj.get("zol")) && AdConfig.vacation != 3) {
                                    AdConfig.isShowSplashAd = true;
                                } else {
                                    if (AdConfig.isHuawei()) {
                                        AdConfig.isShowSplashAd = false;
                                    } else {
                                        AdConfig.isShowSplashAd = true;
                                    }
                                }

                            } else {
                                // Without a usable map, or with a non-200 code, adDisable is set
                                // from closeAd alone. This can also reset it to false.
                                AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                        }
                        // Every branch of onNext goes on to showMain, so a bad reply still leaves
                        // the splash.
                        showMain();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError shares loadCount with the other request method.
                        if (loadCount > 2) {
                            showMain();
                        } else {
                            loadCount++;
                            queryAdMethod();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Same flow as queryAdMethod, but the key is the stored app id, the code ids are kept as they
     * are, and there is an extra status-and-channel check that can turn ads off.
     */
    private void initAdConfig() {
        // Logs which app id is being queried before the request.
        MobclickAgent.onEvent(this,"hou_tai","Appid"+AdConfig.getAdAppId());
        RxHttp.postForm("api/queryConfigByKey")
                .add("key", AdConfig.getAdAppId())
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel adConfigModel) {
                        Log.i("广告TAG", "http--" + adConfigModel.toString());
                        if (adConfigModel.getCode() == 200) {
                            Map<String, String> obj = adConfigModel.getObj();
                            if (obj != null) {
                                // Ads go off when "status" is "0" and the entry keyed by this
                                // build's channel string equals "1.2", ignoring case.
                                if ("0".equals(obj.get("status")) && "1.2".equalsIgnoreCase(obj.get(getString(R.string.channel)))) {
                                    AdConfig.adDisable = true;
                                }
                                //是否关闭
                                if(adConfigModel.getCloseAd()==1){
                                    AdConfig.adDisable=true;
                                }

                                AdConfig.vacation = adConfigModel.getVacation();
                                String adMode = obj.get("adMode");
                                if ("1".equals(adMode)) {
                                    AdConfig.vacation = 1;
                                } else if ("2".equals(adMode)) {
                                    AdConfig.vacation = 2;
                                } else if ("3".equals(adMode)) {
                                    AdConfig.vacation = 3;
                                } else if ("4".equals(adMode)) {
                                    AdConfig.vacation = 4;
                                } else if ("5".equals(adMode)) {
                                    AdConfig.vacation = 5;
                                }

                                String adDelay = obj.get("adDelay");
                                if (!TextUtils.isEmpty(adDelay)) {
                                    try {
                                        AdActivity.AdDelay = Integer.parseInt(adDelay) * 60 * 1000;
                                    } catch (NumberFormatException exception) {
                                        exception.printStackTrace();
                                    }
                                }
                                // Same splash-visibility rule as in queryAdMethod.
                                if (TextUtils.isEmpty(obj.get("zol")) && AdConfig.vacation != 3) {
                                    AdConfig.isShowSplashAd = true;
                                } else {
                                    if (AdConfig.isHuawei()) {
                                        AdConfig.isShowSplashAd = false;
                                    } else {
                                        AdConfig.isShowSplashAd = true;
                                    }
                                }
                            } else {
                                AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                        }
                        showMain();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Retries call initAdConfig again with the same stored key until loadCount
                        // passes 2.
                        if (loadCount > 2) {
                            showMain();
                        } else {
                            loadCount++;
                            initAdConfig();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * If the ad SDK is not ready, this returns without requesting an ad or navigating.
     */
    final void loadSplashAd() {
        if(!TTAdManagerHolder.isInitAndReady()){
            return;
        }
        Log.i("广告TAG", "开始加载广告"+ AdConfig.getSplashCodeId());

        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(outMetrics);
        // Pixel sizes go to setImageAcceptedSize and dp sizes go to setExpressViewAcceptedSize.
        // The height in dp is converted from the pixel height.
        int screenWidth=UIUtils.getScreenWidthInPx(this);
        int screenHeight=UIUtils.getScreenHeight(this);

        float screenWidthDp=UIUtils.getScreenWidthDp(this);
        float screenHeightDp=UIUtils.px2dip(this,screenHeight);

        Log.d("广告TAG","loadSplashAd--"+screenWidthDp+"--"+screenHeightDp+"--"+screenWidth+"--"+screenHeight);
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getSplashCodeId())
                .setExpressViewAcceptedSize(screenWidthDp, screenHeightDp)
                .setImageAcceptedSize(screenWidth, screenHeight)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        //请求广告，调用开屏广告异步请求接口，对请求回调的广告作渲染处理
        MobclickAgent.onEvent(SplashActivity.this,"start_load_splash","广告位:"+AdConfig.getSplashCodeId()+"_模块渲染尺寸："+screenWidthDp+"*"+screenHeightDp+ "-Image尺寸" + screenWidth + "*" + screenHeight);
        // A load success is only logged. The ad is shown later, in onSplashRenderSuccess.
        TTAdManagerHolder.get().createAdNative(this).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
                MobclickAgent.onEvent(SplashActivity.this,"splash_load_success","交互类型："+ad.getInteractionType());
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                MobclickAgent.onEvent(SplashActivity.this,"splash_load_fail",AdConfig.getSplashCodeId()+"-"+ error.getMsg());
                Log.d("广告TAG", "onSplashLoadFail--"+error.getCode()+"--"+error.getMsg());
                // Load failure skips the ad and opens the main screen.
                goToMainActivity();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                // A null ad is ignored and nothing navigates from here.
                if (ad == null) {
                    return;
                }
                // The container is made visible before the ad view is placed into it.
                mSplashContainer.setVisibility(View.VISIBLE);
                //把开屏视图填充到容器
                ad.showSplashView(mSplashContainer);
                // The listener is attached after showSplashView, and only its close callback moves
                // on to MainActivity.
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {

                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        MobclickAgent.onEvent(SplashActivity.this,"render_success");
                        Log.d("广告TAG","onAdShow");
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        MobclickAgent.onEvent(SplashActivity.this,"render_click");
                        Log.d("广告TAG","onAdClicked");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        MobclickAgent.onEvent(SplashActivity.this,"render_close","关闭类型:"+closeType);
                        // Closing the ad, by whatever closeType, ends the splash.
                        goToMainActivity();
                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                MobclickAgent.onEvent(SplashActivity.this,"render_fail",error.getCode()+":"+error.getMsg());
                Log.d("广告TAG", "csjAdError-:" +error.getCode()+"---"+error.getMsg());
                // Render failure also opens the main screen.
                goToMainActivity();
            }

        }, AD_TIME_OUT);
    }

    /**
     * Starts MainActivity, clears the container so the ad view is dropped, then finishes with no
     * exit animation.
     */
    final void goToMainActivity() {
        Log.d("广告TAG", "goToMainActivity-:");
        //跳转至 MainActivity
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        // The null check covers the case where the bound container field has already been cleared.
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();


        // The analytics agent's onResume and onPause are paired so page sessions are measured from
        // the visible period.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();


        MobclickAgent.onPause(this);
    }

    @Override
    protected int getContentViewId() {
        // This layout must contain splash_container for the binding to succeed.
        return R.layout.activity_splash;
    }
}
