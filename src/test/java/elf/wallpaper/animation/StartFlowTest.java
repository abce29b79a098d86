/*
 * Follows the first launch: the privacy dialog on the start screen, the splash screen that reads
 * ad config from a local backend, and the main activity's five tabs. Before each test, AdConfig
 * and the ad delay are reset to fixed values and the backend address is placed in rxhttp.server.
 * Each AdConfig assertion therefore shows what splash did with the served reply, or with no reply.
 * agree() and splash() chain the screens by reading each started intent and building the next
 * activity from it.
 */
package elf.wallpaper.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import backend.BackendServer;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import elf.wallpaper.animation.activity.PrivacyActivity;
import elf.wallpaper.animation.activity.SplashActivity;
import elf.wallpaper.animation.activity.StartActivity;
import elf.wallpaper.animation.ad.AdActivity;
import elf.wallpaper.animation.ad.AdConfig;
import elf.wallpaper.animation.ad.TTAdManagerHolder;

import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    @Before
    public void resetAdConfig() throws Exception {
        // Ad settings are static and carry over between tests in one JVM, so they are reset here.
        // The served reply depends on them, as servedCloseAdDisablesAds shows by setting a
        // different app id before splash runs.
        AdConfig.adDisable = false;
        AdConfig.vacation = 0;
        AdConfig.setAdAppId("1");
        AdConfig.setSplashCodeId(null);
        AdActivity.AdDelay = 0;
        System.setProperty("rxhttp.server", BackendServer.start());
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
        System.clearProperty("rxhttp.server");
    }

    private Intent agree() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The privacy dialog is the latest dialog shown while the start screen was set up.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_privacy_yes).performClick();
        // Agreeing must finish the start screen; the screen it started next is returned to the
        // caller.
        assertTrue(start.isFinishing());
        return shadowOf(start).getNextStartedActivity();
    }

    private Intent splash(Intent intent) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // Splash moves on only after its config request ends, so the looper is pumped until a
        // started intent appears.
        return TestUtil.waitForStarted(splash);
    }

    @Test
    public void agreeGoesThroughSplashIntoMainWithFiveTabs() {
        Intent splashIntent = agree();
        assertEquals(SplashActivity.class.getName(), splashIntent.getComponent().getClassName());

        Intent mainIntent = splash(splashIntent);
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());
        // the served config filled AdConfig, ads stayed on and the ad SDK stand-in was started
        assertEquals("5001", AdConfig.getAdAppId());
        assertEquals("887001", AdConfig.getSplashCodeId());
        assertEquals(2, AdConfig.vacation);
        // 3 * 60 * 1000 is three minutes in milliseconds; the close-ads reply in
        // servedCloseAdDisablesAds gives five minutes instead.
        assertEquals(3 * 60 * 1000, AdActivity.AdDelay);
        assertFalse(AdConfig.adDisable);
        assertTrue(TTAdManagerHolder.isInitAndReady());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        QMUITabSegment tabs = main.findViewById(R.id.tabs);
        ViewPager pager = main.findViewById(R.id.pager);
        assertEquals(5, tabs.getTabCount());
        // Tabs are walked from 4 down to 0, so each selection differs from the tab selected before
        // it, starting from the default tab 0.
        for (int i = 4; i >= 0; i--) {
            tabs.selectTab(i);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            // Only the first attached fragment's view is checked to exist after each switch.
            assertNotNull(main.getSupportFragmentManager().getFragments().get(0).getView());
        }

        // once agreed, the next launch goes straight on
        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The agreement is kept, so a new start screen goes straight to splash without the dialog.
        assertEquals(SplashActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void disagreeClosesTheApp() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_privacy_no).performClick();
        assertTrue(start.isFinishing());
        // Disagreeing finishes the screen and starts nothing else.
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void privacyLinksOpenThePolicyPages() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_privacy_content);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        // Exactly two links must exist; link 0 opens type 0 and link 1 opens type 1, which the
        // loop below relies on.
        assertEquals(2, links.length);
        for (int type = 0; type < 2; type++) {
            links[type].onClick(content);
            Intent page = shadowOf(start).getNextStartedActivity();
            assertEquals(PrivacyActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(type, page.getIntExtra("type", -1));
        }
    }

    @Test
    public void servedCloseAdDisablesAds() {
        // With these values the backend serves a reply that turns ads off.
        AdConfig.setAdAppId("5002");
        AdConfig.setSplashCodeId("887001");
        Intent mainIntent = splash(agree());
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());
        assertTrue(AdConfig.adDisable);
        assertEquals(1, AdConfig.vacation);
        // Five minutes in milliseconds, taken from the served reply.
        assertEquals(5 * 60 * 1000, AdActivity.AdDelay);
    }

    @Test
    public void withoutBackendSplashStillOpensMain() throws Exception {
        // Nothing listens on this port, so the config request fails.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("rxhttp.server", "http://127.0.0.1:" + closed.getLocalPort());
        }
        Intent mainIntent = splash(agree());
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());
        // When no config arrives, ads end up disabled rather than left on.
        assertTrue(AdConfig.adDisable);
    }
}
