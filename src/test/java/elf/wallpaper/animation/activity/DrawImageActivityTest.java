/*
 * Robolectric tests drive the image drawing screen from start to finish. Each test launches it
 * from a throwaway caller with a solid blue PNG. It waits for that bitmap to reach the image view,
 * then uses clicks and synthetic touches and compares exact ARGB pixels of the displayed bitmap.
 * Every helper reads the shared activity field, so open(), or an equivalent launch, must run
 * first. Asynchronous work is awaited either by polling a condition with TestUtil.waitUntil or by
 * advancing the main looper by 500 ms.
 */
package elf.wallpaper.animation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import elf.wallpaper.animation.App;
import elf.wallpaper.animation.R;
import elf.wallpaper.animation.TestUtil;
import elf.wallpaper.animation.ad.AdConfig;
import elf.wallpaper.animation.entity.MyModel;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DrawImageActivityTest {
    /**
     * Pixels are compared as whole ARGB ints with assertEquals and no tolerance. RED therefore has
     * to equal the graffiti colour at index 3 exactly, and BLUE survives the lossless PNG round
     * trip unchanged.
     */
    private static final int BLUE = Color.rgb(20, 60, 200);
    private static final int RED = Color.parseColor("#FE1D1D");

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Set by open() or by the paint-mode test; every pixel and view helper reads it.
     */
    private DrawImageActivity activity;

    @Before
    public void setUp() {
        // The ad flag is a static field, so it is set again before every test instead of relying
        // on an earlier test's value.
        AdConfig.adDisable = true;
    }

    /**
     * Writes a 200x150 PNG filled with one colour into the per-test temporary folder and returns
     * its absolute path.
     */
    private String png(int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = tmp.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    private void open() throws Exception {
        // The bare caller only captures the Intent that show() starts; Robolectric records it
        // instead of launching anything.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        DrawImageActivity.Companion.show(caller, png(BLUE));
        Intent intent = shadowOf(caller).getNextStartedActivity();
        // visible() attaches the window so views get real sizes; stroke() depends on the panel's
        // width and height.
        activity = Robolectric.buildActivity(DrawImageActivity.class, intent).setup().visible().get();
        // The picture loads asynchronously, so each test starts only once the blue bitmap is on
        // screen.
        TestUtil.waitUntil(() -> picture() != null);
    }

    private Bitmap picture() {
        // Returns null while the image view has no drawable yet. A drawable that is not a
        // BitmapDrawable would throw ClassCastException here.
        BitmapDrawable drawable = (BitmapDrawable) ((ImageView) activity.findViewById(R.id.image_edit)).getDrawable();
        return drawable == null ? null : drawable.getBitmap();
    }

    private int centre() {
        Bitmap bitmap = picture();
        // For the 200x150 picture this reads pixel (100, 75); integer division floors odd sizes.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private void idle() {
        // Runs every main-looper task that falls due within the next 500 ms of Robolectric's
        // paused clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private void click(int recyclerId, int position) {
        RecyclerView recycler = activity.findViewById(recyclerId);
        // The item must already be bound, or findViewHolderForAdapterPosition returns null and
        // this throws NullPointerException.
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with meta state 0; the event is recycled once
        // dispatched.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** 涂鸦 in red (colour 3) across the middle, then ✓ */
    private void stroke() {
        // Tab 0 opens the paint panel, and colour index 3 is the one RED must match.
        click(R.id.recycler_edit_image_tab, 0);
        click(R.id.recycler_graffiti_color, 3);
        View panel = activity.findViewById(R.id.paint_panel);
        // The line runs along the vertical middle from 30% to 70% of the width. It covers the
        // centre pixel but leaves the row at y = 5 untouched.
        float w = panel.getWidth(), h = panel.getHeight();
        touch(panel, MotionEvent.ACTION_DOWN, w * 0.3f, h / 2);
        touch(panel, MotionEvent.ACTION_MOVE, w / 2, h / 2);
        touch(panel, MotionEvent.ACTION_UP, w * 0.7f, h / 2);
        // Confirming installs a new bitmap object, so comparing references tells when the merge
        // has happened.
        Bitmap before = picture();
        activity.findViewById(R.id.qib_graffiti_sure).performClick();
        TestUtil.waitUntil(() -> picture() != before);
        idle();
    }

    private int count(int color) {
        Bitmap bitmap = picture();
        int n = 0;
        // Every pixel is read and must match the ARGB value exactly; the 200x150 picture gives
        // 30,000 reads.
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                n += bitmap.getPixel(x, y) == color ? 1 : 0;
            }
        }
        return n;
    }

    /**
     * Depth-first search that returns the first TextView whose text matches by content, or null.
     * contentEquals also accepts styled CharSequences.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void strokeIsMergedIntoThePicture() throws Exception {
        open();
        // The centre changes from BLUE to RED, while the pixel at (100, 5) stays BLUE. So the
        // stroke was merged only along its own line, not as a fill.
        assertEquals(BLUE, centre());
        stroke();
        assertEquals(RED, centre());
        Bitmap bitmap = picture();
        assertEquals(BLUE, bitmap.getPixel(bitmap.getWidth() / 2, 5));
        // After confirming, the paint panel is GONE rather than merely invisible.
        assertEquals(View.GONE, activity.findViewById(R.id.paint_panel).getVisibility());
    }

    @Test
    public void undoRestoresAndRedoReappliesTheStroke() throws Exception {
        open();
        View undo = activity.findViewById(R.id.undo_btn), redo = activity.findViewById(R.id.redo_btn);
        // assertNotEquals accepts either GONE or INVISIBLE for the buttons' hidden state.
        assertNotEquals(View.VISIBLE, undo.getVisibility());
        assertNotEquals(View.VISIBLE, redo.getVisibility());
        stroke();
        assertEquals(View.VISIBLE, undo.getVisibility());
        undo.performClick();
        assertEquals(BLUE, centre());
        // After a single undo nothing is left to undo, so undo hides and redo appears; after redo,
        // redo hides again.
        assertNotEquals(View.VISIBLE, undo.getVisibility());
        assertEquals(View.VISIBLE, redo.getVisibility());
        redo.performClick();
        assertEquals(RED, centre());
        assertNotEquals(View.VISIBLE, redo.getVisibility());
    }

    @Test
    public void textIsDrawnIntoThePicture() throws Exception {
        open();
        // Tab 1 opens the text panel. Typeface 1 is chosen, then the colour button reveals the
        // colour list, where index 1 is expected to draw white.
        click(R.id.recycler_edit_image_tab, 1);
        ((EditText) activity.findViewById(R.id.et_content)).setText("Hello");
        click(R.id.recycler_text_typeface, 1);
        activity.findViewById(R.id.qtv_text_color).performClick();
        click(R.id.recycler_text_color, 1);
        // The blue picture contains no white pixel, so more than 20 white pixels after confirming
        // can only come from the drawn text.
        assertEquals(0, count(Color.WHITE));
        Bitmap before = picture();
        activity.findViewById(R.id.qib_text_sure).performClick();
        TestUtil.waitUntil(() -> picture() != before);
        assertTrue(count(Color.WHITE) > 20);
        idle();
        assertEquals(View.GONE, activity.findViewById(R.id.text_sticker_panel).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.undo_btn).getVisibility());
    }

    @Test
    public void addReplacesThePictureFromThePicker() throws Exception {
        open();
        activity.findViewById(R.id.qib_add).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        assertEquals("image/*", request.intent.getType());
        Uri picked = Uri.fromFile(new File(png(Color.GREEN)));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // The new picture loads asynchronously, so the test polls the centre colour rather than
        // checking once.
        TestUtil.waitUntil(() -> centre() == Color.GREEN);
    }

    @Test
    public void saveAsksForStorageThenWritesThePngAndARecord() throws Exception {
        open();
        stroke();
        // Saving first shows a dialog with the storage-permission message, and no record exists
        // yet.
        activity.findViewById(R.id.top_bar_right_image).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.permission_storage), shadowOf(ask).getMessage().toString());
        assertTrue(LitePal.order("id desc").find(MyModel.class).isEmpty());

        // The positive button triggers the real permission request. Robolectric shows no system
        // dialog, so the test grants the permission and calls onRequestPermissionsResult itself.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // A successful save finishes the activity, which marks the end of the asynchronous write.
        TestUtil.waitUntil(activity::isFinishing);

        List<MyModel> saved = LitePal.order("id desc").find(MyModel.class);
        // Exactly one record is written. Its file sits in the app's image directory and decodes to
        // the same pixels as the displayed bitmap.
        assertEquals(1, saved.size());
        assertEquals(App.getContext().getImgPath(), new File(saved.get(0).getImg()).getParent());
        Bitmap png = BitmapFactory.decodeFile(saved.get(0).getImg());
        assertTrue(png.sameAs(picture()));
        assertEquals("保存成功！可在系统相册查看~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paintModeOpensBeforeThePictureLoads() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        DrawImageActivity.Companion.show(caller, png(BLUE));
        // The extra MODE_INDEX = MODE_PAINT is added to the Intent built by show() before launch.
        Intent intent = shadowOf(caller).getNextStartedActivity().putExtra(DrawImageActivity.MODE_INDEX, DrawImageActivity.MODE_PAINT);
        activity = Robolectric.buildActivity(DrawImageActivity.class, intent).setup().visible().get();
        // One looper pass is enough for the paint panel to show, even before the picture is
        // checked.
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.paint_panel).getVisibility());
        // The test still waits for the picture, so the load finishes before teardown.
        TestUtil.waitUntil(() -> picture() != null);
    }

    @Test
    public void backClosesThePanelThenAsksBeforeDroppingEdits() throws Exception {
        open();
        // With no edits, back only closes the open paint panel and the activity keeps running.
        click(R.id.recycler_edit_image_tab, 0);
        activity.onBackPressed();
        idle();
        assertEquals(View.GONE, activity.findViewById(R.id.paint_panel).getVisibility());
        assertFalse(activity.isFinishing());

        stroke();
        // After an edit, back shows a QMUIDialog instead of finishing; only its confirm button
        // ends the activity.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof QMUIDialog && dialog.isShowing());
        View content = dialog.getWindow().getDecorView();
        assertTrue(withText(content, "绘画作品还未保存,确认退出吗？") != null);
        assertFalse(activity.isFinishing());
        // withText returns null if the label is missing, so a changed label fails here with
        // NullPointerException.
        withText(content, "确定").performClick();
        assertTrue(activity.isFinishing());
    }
}
