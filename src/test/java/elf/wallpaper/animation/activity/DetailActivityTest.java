/*
 * Checks the article detail screen in two cases. Opened for an asset HTML page, it loads a cleaned
 * copy into its WebView; when parsing throws, it shows an error tip instead. BrokenJsoup is a
 * Robolectric shadow that replaces Jsoup.parse(String) only in the test that names it in @Config.
 * open() builds the screen from the intent that showDetail starts from a plain activity, and
 * hasText searches a view tree for matching text.
 */
package elf.wallpaper.animation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import elf.wallpaper.animation.R;
import elf.wallpaper.animation.TestUtil;
import elf.wallpaper.animation.entity.ArticleModel;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    @Implements(Jsoup.class)
    public static class BrokenJsoup {
        @Implementation
        public static Document parse(String html) {
            // Every call to parse(String) fails, which drives the screen's error path.
            throw new IllegalStateException("broken page");
        }
    }

    private DetailActivity open() {
        ArticleModel model = new ArticleModel();
        model.title = "速写的三个要点";
        // The path names an HTML page in the app's assets.
        model.filePath = "article/detail1.html";
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        DetailActivity.showDetail(caller, model);
        return Robolectric.buildActivity(DetailActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
    }

    private static boolean hasText(View view, String text) {
        // Depth-first search that stops at the first TextView whose whole text equals the given
        // text.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void showsTheAssetArticleCleaned() {
        DetailActivity activity = open();
        ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.webView));
        // The cleaned page arrives asynchronously, so the looper is pumped until the WebView has
        // received data.
        TestUtil.waitUntil(() -> web.getLastLoadDataWithBaseURL() != null);
        String html = web.getLastLoadDataWithBaseURL().data;
        assertEquals("text/html", web.getLastLoadDataWithBaseURL().mimeType);
        assertTrue(html.contains("第一，抓住大的动态。"));
        assertTrue(html.contains("width=\"100%\" height=\"auto\""));
        assertFalse(html.contains("style="));
        // Links and the reply-read markup are removed from the page.
        assertFalse(html.contains("href"));
        assertFalse(html.contains("reply-read"));
        // After a successful load, the latest dialog must be closed again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    @Config(shadows = BrokenJsoup.class)
    public void parseFailureShowsTheErrorTip() {
        DetailActivity activity = open();
        // The error tip is found by its text inside the latest dialog's window.
        TestUtil.waitUntil(() -> hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "加载失败，请重试！"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The first dialog shown is closed by the time the tip appears, so only the tip remains
        // open.
        assertFalse(ShadowDialog.getShownDialogs().get(0).isShowing());
        // Nothing is loaded into the WebView when parsing fails.
        assertNull(shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadDataWithBaseURL());
    }
}
