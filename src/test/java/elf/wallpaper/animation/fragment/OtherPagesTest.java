/*
 * Robolectric tests that load one fragment at a time into a bare themed activity, drive it by
 * clicks on views and list rows, and check the results: clipboard text, started Intents and their
 * extras, a permission dialog leading to app settings, and a picked image passed to the GIF
 * editor. Each test calls show() first, since show() creates the host that tap() and click() read
 * started activities from.
 */
package elf.wallpaper.animation.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.view.ImagePreviewActivity;

import elf.wallpaper.animation.R;
import elf.wallpaper.animation.TestUtil;
import elf.wallpaper.animation.activity.ColorActivity;
import elf.wallpaper.animation.activity.DrawImageActivity;
import elf.wallpaper.animation.activity.GifEditorActivity;
import elf.wallpaper.animation.activity.Pt_2Activity;
import elf.wallpaper.animation.activity.WorkActivity;
import elf.wallpaper.animation.ad.AdActivity;
import elf.wallpaper.animation.ad.AdConfig;
import elf.wallpaper.animation.adapter.DrawChildAdapter;
import elf.wallpaper.animation.entity.ColorModel;
import elf.wallpaper.animation.entity.GifPicModel;
import elf.wallpaper.animation.entity.IconModel;
import elf.wallpaper.animation.entity.KeyboardModel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OtherPagesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * setTheme comes before super.onCreate because the theme must be set before the activity
     * builds its window and the fragment layouts inflate against it.
     */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    private Host host;

    /**
     * These ad fields are static and outlive a single test, so they are reset before each one to
     * keep the tests independent of their order.
     */
    @Before
    public void resetAds() throws Exception {
        TestUtil.enableClicks();
        AdConfig.adDisable = false;
        AdActivity.AdDelay = 0;
    }

    /**
     * commitNow adds the fragment synchronously so its view exists on return, and idling the main
     * looper runs posted work such as list layout; requireView throws if the fragment built no
     * view.
     */
    private View show(Fragment fragment) {
        host = Robolectric.buildActivity(Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.requireView();
    }

    /**
     * Idling first lets the RecyclerView lay out its rows, since findViewHolderForAdapterPosition
     * gives null for a row not laid out. The peek leaves the Intent queued and gives null when
     * nothing started, which the Pt_2 test asserts.
     */
    private Intent tap(View page, int listId, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = page.findViewById(listId);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(host).peekNextStartedActivity();
    }

    private Intent click(View page, int id) {
        page.findViewById(id).performClick();
        return TestUtil.waitForStarted(host);
    }

    /**
     * Depth-first search for the first TextView, Buttons included, whose text equals the string,
     * or null if none does; it finds the dialog's 是 button.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * An Intent without a component, such as an implicit one, throws here rather than failing the
     * assertion.
     */
    private static void assertStarted(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void colorFragmentCopiesAColourAndOpensPalettes() {
        View page = show(new ColorFragment());
        RecyclerView cards = page.findViewById(R.id.rv);
        // Clicking img3 in the row at position 1 must copy the third colour (index 2) of the
        // second palette; waitUntil polls until the clip holds that text.
        cards.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img3).performClick();
        String hex = ColorModel.getColors().get(1).colors.get(2).title;
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        TestUtil.waitUntil(() -> clipboard.hasPrimaryClip()
                && hex.equals(clipboard.getPrimaryClip().getItemAt(0).getText().toString()));

        Intent palette = click(page, R.id.qib1);
        assertStarted(ColorActivity.class, palette);
        assertEquals(1, palette.getIntExtra("type", -1));
    }

    @Test
    public void drawFragmentTabSwitchesTheGridAndTapOpensTheEditor() {
        View page = show(new DrawFragment());
        // Tab 3 must swap the grid data to IconModel.getData4(); tapping grid row 1 must then
        // start DrawImageActivity with element 1 of that list as file_path.
        tap(page, R.id.checkList, 3);
        RecyclerView grid = page.findViewById(R.id.rv);
        assertEquals(IconModel.getData4(), ((DrawChildAdapter) grid.getAdapter()).getData());

        tap(page, R.id.rv, 1);
        Intent draw = TestUtil.waitForStarted(host);
        assertStarted(DrawImageActivity.class, draw);
        assertEquals(IconModel.getData4().get(1), draw.getStringExtra("file_path"));
    }

    @Test
    public void pt2DrawFragmentTilesOpenCategoriesAndGridAsksForPermission() {
        View page = show(new Pt_2DrawFragment());
        // Tile i must start Pt_2Activity with tx = i + 1; for example view3, at index 2, sends tx
        // 3.
        int[] tiles = {R.id.view_1, R.id.view_2, R.id.view3, R.id.view4};
        for (int i = 0; i < tiles.length; i++) {
            Intent category = click(page, tiles[i]);
            assertStarted(Pt_2Activity.class, category);
            assertEquals(i + 1, category.getIntExtra("tx", -1));
        }

        // No permission is granted in this test, so tapping row 0 must start nothing and show a
        // dialog; its 是 button must open this package's app-details settings and close the dialog.
        assertNull(tap(page, R.id.rv, 0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        findText(dialog.getWindow().getDecorView(), "是").performClick();
        Intent settings = shadowOf(host).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + host.getPackageName(), settings.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void typeFragmentOpensWorksPicksPicturesAndPreviewsSkins() throws Exception {
        View page = show(new TypeFragment());
        assertStarted(WorkActivity.class, click(page, R.id.qib2));

        // The picker is answered with RESULT_OK and a file Uri to an 8×8 PNG in the temporary
        // folder; GifEditorActivity must then start with type 1 and one frame at that path.
        Intent picker = click(page, R.id.qib1);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File png = tmp.newFile("frame.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(host).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        Intent editor = TestUtil.waitForStarted(host);
        assertStarted(GifEditorActivity.class, editor);
        assertEquals(1, editor.getIntExtra(GifEditorActivity.paramsType, -1));
        ArrayList<GifPicModel> frames = editor.getParcelableArrayListExtra(GifEditorActivity.paramsImageList);
        assertEquals(1, frames.size());
        assertEquals(png.getPath(), frames.get(0).getPath());

        Application app = RuntimeEnvironment.getApplication();
        // Write-storage permission is granted before the taps; tab 2 then row 0 must start
        // ImagePreviewActivity with KeyboardModel.getData3().get(0) as the image.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(page, R.id.checkList, 2);
        tap(page, R.id.rv, 0);
        Intent preview = TestUtil.waitForStarted(host);
        assertStarted(ImagePreviewActivity.class, preview);
        assertEquals(KeyboardModel.getData3().get(0), preview.getStringExtra(ImagePreviewActivity.EXTRA_IMAGE));
    }
}
