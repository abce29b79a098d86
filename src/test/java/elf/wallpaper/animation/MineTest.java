/*
 * Exercises the Mine tab of the main activity: feedback, the recommendation switch, the privacy
 * and agreement pages, and the filing entry. Each helper call builds a fresh MainActivity, selects
 * tab 4 and returns MineFragment's view. Clicks record started intents on the activity's shadow,
 * and the helpers build those intents into real activities. A local backend is started before each
 * test and its address is placed in rxhttp.server; both are cleared afterwards. Policy URLs
 * therefore come from served data unless a test points the property elsewhere.
 */
package elf.wallpaper.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import backend.BackendServer;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import elf.wallpaper.animation.activity.AdviceActivity;
import elf.wallpaper.animation.activity.PrivacyActivity;
import elf.wallpaper.animation.activity.ProviderActivity;
import elf.wallpaper.animation.fragment.MineFragment;

import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * Set by minePage and read afterwards for started intents and strings, so it always refers to
     * the most recently built activity.
     */
    private MainActivity main;

    @Before
    public void startBackend() throws Exception {
        // Clicks go through ButterKnife's debounce flag, which an earlier test can leave off, so
        // it is switched back on first.
        TestUtil.enableClicks();
        System.setProperty("rxhttp.server", BackendServer.start());
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
        System.clearProperty("rxhttp.server");
    }

    private View minePage() {
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ((QMUITabSegment) main.findViewById(R.id.tabs)).selectTab(4);
        // Idling the main looper lets the tab switch and its fragment transaction run, so the
        // fragment's view exists before it is searched for.
        shadowOf(Looper.getMainLooper()).idle();
        // The first MineFragment among the attached fragments is returned; finding none means the
        // tab switch did not show it.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("MineFragment not shown");
    }

    /**
     * Builds a fresh main activity, clicks the view with the given id, and returns the intent that
     * click started, or null if nothing was started.
     */
    private Intent click(int id) {
        minePage().findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private AdviceActivity openAdvice() {
        Intent intent = click(R.id.qib_advice);
        assertEquals(AdviceActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AdviceActivity.class, intent).setup().get();
    }

    /**
     * Opens a policy page from the Mine tab and checks its class, type extra and title. It then
     * waits until the WebView has loaded some URL, because the address is only known after the
     * backend request ends or fails.
     */
    private WebView openPolicy(int button, int type, String title) {
        Intent intent = click(button);
        assertEquals(PrivacyActivity.class.getName(), intent.getComponent().getClassName());
        // The default of -1 makes a missing extra fail the check instead of matching type 0.
        assertEquals(type, intent.getIntExtra("type", -1));
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        assertEquals(title, ((QMUITopBarLayout) activity.findViewById(R.id.topBar)).getTopBar().getTitle().toString());
        WebView web = activity.findViewById(R.id.webView);
        TestUtil.waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        return web;
    }

    private static void assertIcon(int icon, ImageView view) {
        // Compares the resource id the drawable was created from, so the switch state is read from
        // which icon is showing.
        assertEquals(icon, shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void feedbackIsSubmittedAndClosed() {
        AdviceActivity advice = openAdvice();
        ((EditText) advice.findViewById(R.id.etContent2)).setText("希望增加更多线稿");
        advice.findViewById(R.id.btnSubmit).performClick();
        // A successful submit both shows the success toast and finishes the screen.
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(advice.isFinishing());
    }

    @Test
    public void emptyFeedbackIsRefused() {
        AdviceActivity advice = openAdvice();
        ((EditText) advice.findViewById(R.id.etContent)).setText("  ");
        advice.findViewById(R.id.btnSubmit).performClick();
        assertEquals("未输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(advice.isFinishing());
    }

    @Test
    public void recommendSwitchKeepsItsStateAcrossRestarts() {
        ImageView icon = minePage().findViewById(R.id.qib_user_notice);
        assertIcon(R.mipmap.icon_set_notice_open, icon);
        // One tap turns recommendations off, with its toast and the closed icon.
        icon.performClick();
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        assertIcon(R.mipmap.icon_set_notice_close, icon);

        // a new MainActivity shows the kept state, and the switch turns it back on
        icon = minePage().findViewById(R.id.qib_user_notice);
        // The new activity starts from the closed state set by the previous tap.
        assertIcon(R.mipmap.icon_set_notice_close, icon);
        icon.performClick();
        assertEquals("个性化推荐已开启", ShadowToast.getTextOfLatestToast());
        assertIcon(R.mipmap.icon_set_notice_open, icon);
    }

    @Test
    public void policyPagesComeFromTheBackend() {
        // Both addresses come from the backend's reply; type extra 0 opens the privacy page and
        // type 1 opens the user agreement.
        assertEquals("http://policy.example/m/policy/xdj.nmirkl.zbhkh/privacy_policy.html",
                shadowOf(openPolicy(R.id.qib_private, 0, "隐私政策")).getLastLoadedUrl());
        assertEquals("http://policy.example/m/policy/xdj.nmirkl.zbhkh/user_agreement.html",
                shadowOf(openPolicy(R.id.qib_user, 1, "用户协议")).getLastLoadedUrl());
    }

    @Test
    public void policyFallsBackToTheBundledPage() throws Exception {
        // Opening and then closing a socket on port 0 leaves a local port with nothing listening,
        // so requests to the backend fail at once.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("rxhttp.server", "http://127.0.0.1:" + closed.getLocalPort());
        }
        WebView web = openPolicy(R.id.qib_private, 0, "隐私政策");
        // With the backend unreachable, the page loads the copy bundled in the app's assets.
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(web).getLastLoadedUrl());
        // Robolectric does not run page loads, so onPageFinished is called by hand to trigger the
        // script that writes the app name into the page.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals("textModify('" + main.getString(R.string.app_name) + "')", shadowOf(web).getLastEvaluatedJavascript());
        try (InputStream page = main.getAssets().open("privacy_policy.html")) {
            String html = new String(page.readAllBytes(), StandardCharsets.UTF_8);
            // The bundled page must define the functions that scripts like the one above call.
            assertTrue(html.contains("function setCompany(name)") && html.contains("function textModify(appName)"));
        }
    }

    @Test
    public void filingOpensTheLookup() {
        Intent intent = click(R.id.tv_provider);
        assertEquals(ProviderActivity.class.getName(), intent.getComponent().getClassName());
        // The provider extra is present and empty, not missing.
        assertEquals("", intent.getStringExtra("provider"));
    }
}
