/*
 * Robolectric tests of the registration-number lookup screen against a local BackendServer started
 * for each test. The server's address reaches the HTTP client through the rxhttp.server system
 * property, which is cleared again after the test. open() launches ProviderActivity with a
 * starting number through showDetail. Each test waits for the result text's prefix, then checks
 * the full text and its colour.
 */
package elf.wallpaper.animation.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;

import elf.wallpaper.animation.R;
import elf.wallpaper.animation.TestUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProviderActivityTest {

    @Before
    public void startBackend() throws Exception {
        // Set before any activity is built, so the first request already goes to the local server.
        System.setProperty("rxhttp.server", BackendServer.start());
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
        // Cleared after stopping so no later test inherits a dead address.
        System.clearProperty("rxhttp.server");
    }

    private ProviderActivity open(String provider) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ProviderActivity.showDetail(caller, provider);
        // The caller only captures the Intent that showDetail starts; the screen is built from it.
        return Robolectric.buildActivity(ProviderActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
    }

    private static void waitForResult(TextView result, String start) {
        // Polls because the lookup finishes asynchronously after the HTTP reply.
        TestUtil.waitUntil(() -> result.getText().toString().startsWith(start));
    }

    @Test
    public void searchShowsTheFiling() {
        ProviderActivity activity = open("");
        TextView result = activity.findViewById(R.id.result);
        // An empty starting number still produces the not-filed result once the initial query
        // returns.
        waitForResult(result, "App未备案");
        ((EditText) activity.findViewById(R.id.search)).setText(" 京ICP备2023000001号-1A ");
        // The typed number has spaces around it, but the expected text shows it without them.
        activity.findViewById(R.id.qib_search).performClick();
        waitForResult(result, "App名称");
        assertEquals("App名称: 动画壁纸精灵\n\n网站备案/许可证号:京ICP备2023000001号-1A\n\n主办单位名称:北京精灵动画科技有限公司"
                + "\n\n审核日期:2023-08-15 09:30:00\n\n主办单位性质:企业", result.getText().toString());
        // The found case is shown in this blue; the not-filed case below uses red and also shows a
        // failure toast.
        assertEquals(Color.parseColor("#2E00E5"), result.getCurrentTextColor());
    }

    @Test
    public void unknownNumberIsNotFiled() {
        ProviderActivity activity = open("京ICP备2099999999号-9");
        TextView result = activity.findViewById(R.id.result);
        waitForResult(result, "App未备案");
        assertEquals("App未备案/备案号填写错误", result.getText().toString());
        assertEquals(Color.parseColor("#FF0606"), result.getCurrentTextColor());
        assertEquals("查询失败，请稍候再试", ShadowToast.getTextOfLatestToast());
    }
}
