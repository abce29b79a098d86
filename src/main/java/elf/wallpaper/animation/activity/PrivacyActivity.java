/*
 * Shows either the privacy policy or the user agreement in a web view, chosen by an int extra.
 * Each variant posts a form to api/getPolicyInfo through RxHttp. A reply with code 200 loads a
 * remote page named in that reply, while any other code or a request error loads a matching page
 * bundled as an asset. After each page finishes loading, two page JavaScript functions are called
 * with the company name and the app name taken from string resources.
 */
package elf.wallpaper.animation.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import elf.wallpaper.animation.base.BaseActivity;
import elf.wallpaper.animation.entity.ChannelIdConfig;
import elf.wallpaper.animation.entity.PolicyInfoModel;

import io.reactivex.rxjava3.observers.ResourceObserver;

import rxhttp.wrapper.param.RxHttp;

import xdj.nmirkl.zbhkh.R;

public class PrivacyActivity extends BaseActivity {

    /**
     * Any type other than ShowPolicy, including unknown values, shows the user agreement; a
     * missing extra defaults to ShowPolicy.
     */
    public static final int ShowPolicy = 0;
    public static final int ShowUserAgreement = 1;

    public static void showRule(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(elf.wallpaper.animation.R.id.webView)
    WebView webView;

    @Override
    protected void init() {
        int type = getIntent().getIntExtra("type", ShowPolicy);
        // JavaScript has to be on for the evaluateJavascript calls in onPageFinished to run the
        // page's functions.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Fill the company and app names into the loaded page
                webView.evaluateJavascript("setCompany('" + getString(elf.wallpaper.animation.R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
                webView.evaluateJavascript("textModify('" + getString(elf.wallpaper.animation.R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            }
        });
        if (type == ShowPolicy) {
            topBar.setTitle("隐私政策");
            getPolicyInfo();
        } else {
            topBar.setTitle("用户协议");
            getUserRule();
        }
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    private void getUserRule() {
        showLoading("加载中...");
        // The two requests differ only in the umengid value they send and in their fallback asset.
        // This one sends the agreement value and falls back to user_agreement.html.
        RxHttp.postForm("api/getPolicyInfo")
                .add("umengid", "xdj.nmirkl.zbhkh.UserRule")
                .add("channelId", ChannelIdConfig.getValue())
                .asClass(PolicyInfoModel.class)
                .to(RxLife.<PolicyInfoModel>toMain(PrivacyActivity.this))
                .subscribe(new ResourceObserver<PolicyInfoModel>() {
                    // RxLife.toMain delivers these callbacks on the main thread and ties the
                    // subscription to this activity's lifecycle, so the web view is only touched
                    // on the UI thread.
                    @Override
                    public void onNext(PolicyInfoModel model) {
                        System.out.println("onNext: " + model);
                        // The loading indicator is hidden as soon as a reply arrives, before any
                        // page starts loading; onComplete hides it again afterwards.
                        hideLoading();
                        if (model.getCode() == 200) {
                            // On code 200, the path from getObj().getPageUrl() is appended to a
                            // fixed remote base address.
                            webView.loadUrl("http://policy.example/m/" + model.getObj().getPageUrl());
                        } else {
                            webView.loadUrl("file:///android_asset/user_agreement.html");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parsing failure falls back to the bundled page, so the
                        // screen still shows content without a usable reply.
                        hideLoading();
                        System.out.println("onError: " + e.getMessage());
                        webView.loadUrl("file:///android_asset/user_agreement.html");
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        hideLoading();
                    }
                });
    }

    /**
     * Same flow as getUserRule, but this one sends the plain umengid value and falls back to
     * privacy_policy.html.
     */
    private void getPolicyInfo() {
        showLoading("加载中...");
        RxHttp.postForm("api/getPolicyInfo")
                .add("umengid", "xdj.nmirkl.zbhkh")
                .add("channelId", ChannelIdConfig.getValue())
                .asClass(PolicyInfoModel.class)
                .to(RxLife.<PolicyInfoModel>toMain(PrivacyActivity.this))
                .subscribe(new ResourceObserver<PolicyInfoModel>() {
                    @Override
                    public void onNext(PolicyInfoModel model) {
                        System.out.println("onNext: " + model);
                        hideLoading();
                        if (model.getCode() == 200) {
                            webView.loadUrl("http://policy.example/m/" + model.getObj().getPageUrl());
                        } else {
                            webView.loadUrl("file:///android_asset/privacy_policy.html");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        System.out.println("onError: " + e.getMessage());
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        hideLoading();
                    }
                });
    }

    @Override
    protected int getContentViewId() {
        return elf.wallpaper.animation.R.layout.activity_privacy;
    }
}
