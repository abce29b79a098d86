/*
 * Walks through the content tabs of the main activity and the screens they open: home picture,
 * drawing grid, lessons with video playback, and articles. openTab builds a fresh MainActivity,
 * selects a tab, idles the main looper, and returns the view of the fragment whose class matches
 * exactly. Each test then clicks and builds the started intent into the next activity. Static ad
 * fields are cleared first, so ad timing from earlier tests does not carry over.
 */
package elf.wallpaper.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.video.playerplug.NiceVideoPlayer;

import elf.wallpaper.animation.activity.ArticleFrament;
import elf.wallpaper.animation.activity.DbDetailActivity;
import elf.wallpaper.animation.activity.DrawImageActivity;
import elf.wallpaper.animation.activity.Pt_2Activity;
import elf.wallpaper.animation.activity.VideoPlayer;
import elf.wallpaper.animation.ad.AdActivity;
import elf.wallpaper.animation.ad.AdConfig;
import elf.wallpaper.animation.entity.IconModel;
import elf.wallpaper.animation.fragment.PtFragment;
import elf.wallpaper.animation.fragment.Pt_2Fragment;
import elf.wallpaper.animation.fragment.Pt_3_1Fragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    /**
     * Set by openTab and read afterwards for started intents, so it always refers to the most
     * recent main activity.
     */
    private MainActivity main;

    @Before
    public void resetAdConfig() {
        AdConfig.adDisable = false;
        AdActivity.AdDelay = 0;
        AdActivity.lastWatchVideo = 0;
    }

    private View openTab(int index, Class<? extends Fragment> page) {
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ((QMUITabSegment) main.findViewById(R.id.tabs)).selectTab(index);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // An exact class match, not instanceof, so a subclass of the requested fragment is
            // never returned.
            if (f.getClass() == page) {
                return f.getView();
            }
        }
        throw new AssertionError(page + " not shown");
    }

    private static RecyclerView waitForItems(RecyclerView rv, int count) {
        // Both checks are needed: the count shows the data has arrived, and a laid-out child shows
        // view holders exist for clickItem.
        TestUtil.waitUntil(() -> rv.getAdapter().getItemCount() == count && rv.getChildCount() > 0);
        return rv;
    }

    private static void clickItem(RecyclerView rv, int position) {
        // The position must already be laid out, since RecyclerView returns no view holder for a
        // position that is not bound.
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static String title(QMUITopBarLayout topBar) {
        return topBar.getTopBar().getTitle().toString();
    }

    private static void assertStarted(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void homePictureOpensDrawImage() {
        openTab(0, PtFragment.class).findViewById(R.id.Hb_1).performClick();
        Intent draw = shadowOf(main).getNextStartedActivity();
        assertStarted(DrawImageActivity.class, draw);
        // Only the end of the path is compared, not the directory before it.
        assertTrue(draw.getStringExtra("file_path").endsWith("/21a4462309f79052c9e799ff0df3d7ca7acbd573.jpg"));
    }

    @Test
    public void drawPictureOpensGridThenDrawImage() {
        openTab(1, Pt_2Fragment.class).findViewById(R.id.Hb_1).performClick();
        Intent grid = shadowOf(main).getNextStartedActivity();
        assertStarted(Pt_2Activity.class, grid);

        // visible() attaches the window so the grid is laid out and its children have positions to
        // measure below.
        Pt_2Activity activity = Robolectric.buildActivity(Pt_2Activity.class, grid).setup().visible().get();
        assertEquals("绘画乐园", title(activity.findViewById(R.id.topBar)));
        RecyclerView rv = waitForItems(activity.findViewById(R.id.rv1), IconModel.getData7().size());
        // GridSpaceItemDecoration: 10dp between columns
        assertEquals(10, rv.getChildAt(1).getLeft() - rv.getChildAt(0).getRight());
        clickItem(rv, 2);
        Intent draw = shadowOf(activity).getNextStartedActivity();
        assertStarted(DrawImageActivity.class, draw);
        // The intent carries the list entry itself, so the path at position 2 of getData7() is
        // what gets passed on.
        assertEquals(IconModel.getData7().get(2), draw.getStringExtra("file_path"));

        String[] titles = {"我的人气壁纸", "我的收藏壁纸", "我的其他壁纸"};
        List<List<String>> lists = new ArrayList<>();
        lists.add(IconModel.getData9());
        lists.add(IconModel.getData4());
        lists.add(IconModel.getData3());
        // tx values 2, 3 and 4 map to titles and lists at index tx - 2; for example, tx 3 expects
        // the second title and the size of getData4().
        for (int tx = 2; tx <= 4; tx++) {
            Pt_2Activity.startJump(activity, tx);
            // Built without visible(), so only the adapter count is checked here, not laid-out
            // children.
            Pt_2Activity other = Robolectric.buildActivity(Pt_2Activity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
            assertEquals(titles[tx - 2], title(other.findViewById(R.id.topBar)));
            RecyclerView otherRv = other.findViewById(R.id.rv1);
            assertEquals(lists.get(tx - 2).size(), otherRv.getAdapter().getItemCount());
        }
    }

    @Test
    public void lessonOpensVideoPlayer() {
        List<DataSource> played = new ArrayList<>();
        // Each data source the media player is given is recorded and reported as 60000 ms long
        // with no preparation delay, so playback can start under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(60000, 0);
        });
        // The lesson list must hold 20 items; item 0 has the first lesson title and item 1 is the
        // one opened.
        RecyclerView rv = waitForItems(openTab(2, Pt_3_1Fragment.class).findViewById(R.id.rv), 20);
        assertEquals("握笔姿势与坐姿", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv1)).getText().toString());
        clickItem(rv, 1);
        // The lesson click starts the player only after asynchronous work, so the looper is pumped
        // until an intent appears.
        Intent video = TestUtil.waitForStarted(main);
        assertStarted(VideoPlayer.class, video);
        assertEquals("直线排线练习", video.getStringExtra("title"));
        assertEquals("https://video.example.com/huihua/jichu_02.mp4", video.getStringExtra("url"));

        VideoPlayer player = Robolectric.buildActivity(VideoPlayer.class, video).setup().visible().get();
        assertEquals("直线排线练习", title(player.findViewById(R.id.topbar)));
        NiceVideoPlayer view = player.findViewById(R.id.video_player);
        ArrayList<View> controllerTitle = new ArrayList<>();
        // Exactly one view inside the player shows the lesson title.
        view.findViewsWithText(controllerTitle, "直线排线练习", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, controllerTitle.size());
        TestUtil.waitUntil(view::isPlaying);
        // The first source handed to the media player must be the intent's URL, turned into a
        // DataSource with the same context and no headers.
        assertEquals(DataSource.toDataSource(player, Uri.parse(video.getStringExtra("url")), null), played.get(0));

        // back leaves full screen first, then the screen
        view.enterFullScreen();
        // The first back press only leaves full screen, and the screen stays open.
        player.onBackPressed();
        assertFalse(view.isFullScreen());
        assertFalse(player.isFinishing());
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }

    @Test
    public void articleOpensCleanedDetail() {
        // The article list must hold 5 items; the first one is opened.
        RecyclerView rv = waitForItems(openTab(3, ArticleFrament.class).findViewById(R.id.rv), 5);
        clickItem(rv, 0);
        Intent detail = TestUtil.waitForStarted(main);
        assertStarted(DbDetailActivity.class, detail);

        DbDetailActivity activity = Robolectric.buildActivity(DbDetailActivity.class, detail).setup().get();
        assertEquals("素描入门", title(activity.findViewById(R.id.topBar)));
        WebView web = activity.findViewById(R.id.webView);
        // The detail page is handed to the WebView through loadDataWithBaseURL once it has been
        // fetched and cleaned.
        TestUtil.waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("素描是一切造型艺术的基础"));
        assertTrue(html.contains("<img src=\"https://picsum.photos/seed/sumiao/600/400\" width=\"100%\" height=\"auto\">"));
        // Cleaning removes inline styles and links, and gives images a width of 100% and an auto
        // height.
        assertFalse(html.contains("style="));
        assertFalse(html.contains("href="));
    }
}
