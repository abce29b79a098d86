/*
 * Robolectric tests for the GIF editor screen and its frame-list editor. open() wraps PNG paths in
 * GifPicModel items, launches GifEditorActivity through Companion.show and waits for the first
 * frame's origin bitmap. Each edit test opens a tool, confirms it, and calls newFrame() to wait
 * until the checked frame's path changes to a newly written file. It then decodes that file and
 * checks pixels with assertColor's per-channel tolerance. Export tests check the toast, the
 * EventBus event, the new MyModel row and the GIF bytes. The frame editor test carries results
 * between GifFrameActivity and the editor by hand.
 */
package elf.wallpaper.animation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.GifHeader;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;
import com.zero.magicshow.core.widget.MagicImageView;
import com.zero.magicshow.stickers.StickerView;

import elf.wallpaper.animation.R;
import elf.wallpaper.animation.TestUtil;
import elf.wallpaper.animation.ad.AdActivity;
import elf.wallpaper.animation.ad.AdConfig;
import elf.wallpaper.animation.adapter.GifAdapter;
import elf.wallpaper.animation.adapter.GifFrameAdapter;
import elf.wallpaper.animation.entity.GifPicModel;
import elf.wallpaper.animation.entity.MyModel;
import elf.wallpaper.animation.entity.RefreshMainEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GifEditorActivityTest {
    /**
     * ORANGE stays below 128 on every channel, so adding 127.5 for brightness cannot clip at 255.
     * It is also not grey, so the black-and-white filter visibly changes it.
     */
    private static final int BLUE = Color.rgb(30, 60, 200);
    private static final int ORANGE = Color.rgb(100, 60, 30);
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private GifEditorActivity editor;
    /**
     * Collects each RefreshMainEvent posted while this test instance is registered on the default
     * EventBus.
     */
    private final List<Object> events = new ArrayList<>();

    @Before
    public void resetAds() {
        // These ad settings are static and outlive a single test, so all four are reset to fixed
        // values before each one.
        AdConfig.adDisable = false;
        AdConfig.setVideoCodeId("1");
        AdActivity.AdDelay = 0;
        AdActivity.lastWatchVideo = 0;
    }

    /**
     * Receives events only between register and unregister, which happens in the export test
     * alone.
     */
    @Subscribe
    public void onRefresh(RefreshMainEvent event) {
        events.add(event);
    }

    private String png(int w, int h, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = tmp.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * The type is passed straight to show(). Each path becomes a GifPicModel with 0 as its second
     * argument, in the order given.
     */
    private void open(int type, String... paths) {
        ArrayList<GifPicModel> list = new ArrayList<>();
        for (String path : paths) {
            list.add(new GifPicModel(path, 0));
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GifEditorActivity.Companion.show(host, list, type);
        Intent intent = shadowOf(host).getNextStartedActivity();
        editor = Robolectric.buildActivity(GifEditorActivity.class, intent).setup().get();
        TestUtil.waitUntil(() -> image().getOriginBitmap() != null);
    }

    private MagicImageView image() {
        return editor.findViewById(R.id.magic_image_view);
    }

    private GifAdapter frames() {
        return (GifAdapter) ((RecyclerView) editor.findViewById(R.id.recycler_gif)).getAdapter();
    }

    private Bitmap frame(int index) {
        // Decodes the frame's file on disk, so assertions check what was saved rather than what is
        // displayed.
        return BitmapFactory.decodeFile(frames().getItem(index).getPath());
    }

    private void click(int id) {
        editor.findViewById(id).performClick();
        idle();
    }

    private void clickItem(int recyclerId, int position) {
        RecyclerView recycler = editor.findViewById(recyclerId);
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Waits until the checked frame is replaced by a newly saved file. */
    private Bitmap newFrame(String old) {
        // Edits write a new file instead of overwriting, so a changed path for the checked frame
        // shows the commit has finished.
        TestUtil.waitUntil(() -> !frames().getItem(frames().getBaseCheckPosition()).getPath().equals(old));
        idle();
        return frame(frames().getBaseCheckPosition());
    }

    private static List<MyModel> rows() {
        // Newest row first, by descending id; the export test reads index 0 as the record it just
        // created.
        return LitePal.order("id desc").find(MyModel.class);
    }

    private static View findText(View view, String text) {
        // Same depth-first search as in the other screen tests, but it compares the text's string
        // form with equals.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View dialogText(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null while no dialog has been shown yet, so it can be polled inside waitUntil.
        return dialog == null ? null : findText(dialog.getWindow().getDecorView(), text);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with meta state 0.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private static void assertColor(int expected, int actual) {
        // Checks blue (shift 0), green (8) and red (16) and ignores alpha; each must differ by
        // less than 12. Example: BLUE 0x1E3CC8 against 0x2240C0 differs by 4, 4 and 8, so it
        // passes.
        for (int shift = 0; shift <= 16; shift += 8) {
            assertTrue(Integer.toHexString(actual), Math.abs((expected >> shift & 0xFF) - (actual >> shift & 0xFF)) < 12);
        }
    }

    @Test
    public void cropToRatioReplacesCheckedFrame() throws IOException {
        String first = png(120, 60, BLUE);
        open(1, first, png(120, 60, Color.GREEN));
        click(R.id.qib_canvas);
        // Cropping a 120x60 frame to 1:1 keeps the full height and gives 60x60. Pixel (30, 30)
        // sits at its centre and is still BLUE.
        clickItem(R.id.recycler_canvas_crop, 1); // 1:1
        assertEquals(View.VISIBLE, editor.findViewById(R.id.crop_image_view).getVisibility());
        click(R.id.qib_canvas_sure);
        Bitmap cropped = newFrame(first);
        assertEquals(60, cropped.getWidth());
        assertEquals(60, cropped.getHeight());
        assertColor(BLUE, cropped.getPixel(30, 30));
        assertEquals(View.GONE, editor.findViewById(R.id.crop_image_view).getVisibility());
    }

    @Test
    public void filterIsCommittedAndCloseRestores() throws IOException {
        String first = png(120, 60, ORANGE);
        open(1, first, png(120, 60, Color.GREEN));
        click(R.id.qib_filter);
        clickItem(R.id.recycler_filter, 4); // 黑白
        // Equal red and blue in the preview shows the filter produced grey before anything is
        // committed.
        int shown = image().getBitmap().getPixel(10, 10);
        assertEquals(Color.red(shown), Color.blue(shown));
        click(R.id.qib_filter_close);
        // assertSame means closing puts back the very origin bitmap object, not a copy of it.
        assertSame(image().getOriginBitmap(), image().getBitmap());

        click(R.id.qib_filter);
        clickItem(R.id.recycler_filter, 4);
        click(R.id.qib_filter_sure);
        int saved = newFrame(first).getPixel(60, 30);
        // The committed frame must match the preview's grey value within tolerance, using red for
        // all three channels.
        assertColor(Color.rgb(Color.red(shown), Color.red(shown), Color.red(shown)), saved);
    }

    @Test
    public void adjustBrightnessIsCommitted() throws IOException {
        String first = png(120, 60, ORANGE);
        open(1, first, png(120, 60, Color.GREEN));
        click(R.id.qib_adjust);
        click(R.id.rb_brightness);
        View seekBar = editor.findViewById(R.id.two_line_seek_bar);
        // Touching one pixel before the right edge moves the seek bar to its maximum; down and up
        // land on the same point.
        touch(seekBar, MotionEvent.ACTION_DOWN, seekBar.getWidth() - 1, 10);
        touch(seekBar, MotionEvent.ACTION_UP, seekBar.getWidth() - 1, 10);
        click(R.id.qib_adjust_sure);
        // brightness +100 → range 0.5 → +127.5 on each channel
        assertColor(Color.rgb(228, 188, 158), newFrame(first).getPixel(60, 30));
    }

    @Test
    public void textStickerIsMergedWhenAnotherFrameIsTapped() throws IOException {
        open(1, png(120, 60, BLUE), png(120, 60, Color.GREEN));
        click(R.id.qib_text);
        // Confirming with empty text shows a dialog containing the input's hint, and no sticker is
        // added.
        click(R.id.qib_text_sure);
        EditText text = editor.findViewById(R.id.et_editor_text);
        assertNotNull(dialogText(text.getHint().toString()));
        StickerView stickers = editor.findViewById(R.id.sticker_view);
        assertTrue(stickers.isNoneSticker());

        text.setText("GIF");
        clickItem(R.id.recycler_text_color, 3); // #F94141
        click(R.id.qib_text_sure);
        // The sticker stays a separate overlay until something merges it.
        assertFalse(stickers.isNoneSticker());
        // Tapping another frame while a sticker is pending asks first. The labelled button merges
        // the sticker into frame 0, then switches to frame 1, whose origin bitmap is GREEN.
        clickItem(R.id.recycler_gif, 1);
        dialogText("应用").performClick();
        idle();
        assertTrue(stickers.isNoneSticker());
        assertEquals(1, frames().getBaseCheckPosition());
        TestUtil.waitUntil(() -> image().getOriginBitmap().getPixel(0, 0) == Color.GREEN);
        Bitmap merged = frame(0);
        int red = 0;
        for (int x = 0; x < merged.getWidth(); x++) {
            for (int y = 0; y < merged.getHeight(); y++) {
                int c = merged.getPixel(x, y);
                // BLUE has a red channel of 30, so any pixel with red above 120 can only come from
                // the red text.
                red += Color.red(c) > 120 ? 1 : 0;
            }
        }
        assertTrue("text pixels " + red, red > 5);
        assertColor(BLUE, merged.getPixel(2, 2));
    }

    @Test
    public void graffitiIsMergedIntoFrame() throws IOException {
        String first = png(120, 60, BLUE);
        open(1, first, png(120, 60, Color.GREEN));
        click(R.id.qib_graffiti);
        View graffiti = editor.findViewById(R.id.graffiti_view);
        assertEquals(View.VISIBLE, graffiti.getVisibility());
        // The line crosses the whole width at mid-height. The merged 120x60 frame is red at (60,
        // 30) but still BLUE at (60, 5).
        float y = graffiti.getHeight() / 2f;
        touch(graffiti, MotionEvent.ACTION_DOWN, 0, y);
        touch(graffiti, MotionEvent.ACTION_MOVE, graffiti.getWidth(), y);
        touch(graffiti, MotionEvent.ACTION_UP, graffiti.getWidth(), y);
        click(R.id.qib_graffiti_sure);
        Bitmap merged = newFrame(first);
        assertColor(Color.RED, merged.getPixel(60, 30));
        assertColor(BLUE, merged.getPixel(60, 5));
        assertEquals(View.GONE, graffiti.getVisibility());
    }

    @Test
    public void exportWritesGifOverBackgroundAndRecordsIt() throws IOException {
        // Registered before open so the refresh event posted by the export is caught.
        EventBus.getDefault().register(this);
        open(1, png(120, 60, BLUE), png(60, 60, ORANGE), png(120, 60, Color.GREEN));
        // Picks background colour 4 on the second canvas tab and frame art 1 on the third;
        // confirming applies both before export.
        click(R.id.qib_canvas);
        click(R.id.rb_canvas2);
        clickItem(R.id.recycler_canvas_bg, 4); // #EDC124
        click(R.id.rb_canvas3);
        clickItem(R.id.recycler_canvas_frame, 1); // blank placeholder art
        assertEquals(View.VISIBLE, editor.findViewById(R.id.v_frame).getVisibility());
        click(R.id.qib_canvas_sure);
        int rowsBefore = rows().size();
        click(R.id.top_bar_right_image);
        // A successful export finishes the editor, so this wait covers the whole asynchronous
        // encode and write.
        TestUtil.waitUntil(editor::isFinishing);
        // Unregistered as soon as the export is done; events already holds what it posted.
        EventBus.getDefault().unregister(this);
        assertEquals("导出成功~", ShadowToast.getTextOfLatestToast());
        assertEquals(1, events.size());
        List<MyModel> rows = rows();
        assertEquals(rowsBefore + 1, rows.size());

        byte[] gif = Files.readAllBytes(new File(rows.get(0).getImg()).toPath());
        assertEquals("GIF89a", new String(gif, 0, 6, StandardCharsets.US_ASCII));
        GifHeader header = new GifHeaderParser().setData(gif).parseHeader();
        // The GIF canvas is 120x60, the size of the widest frames, and holds all three input
        // frames in order.
        assertEquals(120, header.getWidth());
        assertEquals(60, header.getHeight());
        assertEquals(3, header.getNumFrames());
        // Decodes the bytes with Glide's own decoder; getDelay reports milliseconds, so each frame
        // shows for 200 ms.
        StandardGifDecoder decoder = new StandardGifDecoder(new GifBitmapProvider(Glide.get(editor).getBitmapPool()), header, ByteBuffer.wrap(gif));
        assertEquals(200, decoder.getDelay(0));
        int[] expected = {BLUE, ORANGE, Color.GREEN};
        for (int i = 0; i < 3; i++) {
            // advance() must run before getNextFrame() to move from one frame to the next.
            decoder.advance();
            Bitmap bitmap = decoder.getNextFrame();
            assertColor(expected[i], bitmap.getPixel(60, 30));
            if (i == 1) {
                // The 60-pixel-wide ORANGE frame does not cover x = 5, so that pixel shows the
                // chosen background colour.
                assertColor(Color.parseColor("#EDC124"), bitmap.getPixel(5, 30));
            }
        }
    }

    @Test
    public void exportOfBrokenPictureShowsError() throws IOException {
        File broken = tmp.newFile();
        // A file of plain ASCII text that cannot be decoded as an image.
        Files.write(broken.toPath(), "not a picture".getBytes(StandardCharsets.US_ASCII));
        open(1, png(120, 60, BLUE), broken.getAbsolutePath());
        int rowsBefore = rows().size();
        click(R.id.top_bar_right_image);
        // A frame that fails to decode produces the error dialog. The editor stays open, and no
        // row is added.
        TestUtil.waitUntil(() -> dialogText("导出失败，请检查图片是否异常！") != null);
        assertFalse(editor.isFinishing());
        assertEquals(rowsBefore, rows().size());
    }

    @Test
    public void frameEditorReordersDeletesAddsAndNeedsTwo() throws IOException {
        String a = png(120, 60, BLUE);
        String b = png(120, 60, ORANGE);
        String c = png(60, 60, Color.GREEN);
        // Type 2 is passed to show(). With two frames the label later shows 2 frames over 0.4 s,
        // which fits 200 ms per frame.
        open(2, a, b);
        click(R.id.qib_editor_gif);
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        // Robolectric only records the started Intent, so the frame editor is built from that
        // Intent by hand.
        GifFrameActivity frameEditor = Robolectric.buildActivity(GifFrameActivity.class, request.intent).setup().get();
        idle();
        RecyclerView grid = frameEditor.findViewById(R.id.recycler_gif_frame);
        GifFrameAdapter adapter = (GifFrameAdapter) grid.getAdapter();
        View first = grid.getChildAt(0);
        // x0 and x1 are the centres of the first two cells, using the first cell's width for both.
        float x0 = first.getX() + first.getWidth() / 2f;
        float x1 = grid.getChildAt(1).getX() + first.getWidth() / 2f;
        float y = first.getY() + first.getHeight() / 2f;
        // Dragging the first cell 0.4 cell widths past the second cell's centre swaps the two.
        drag(grid, x0, y, x1 + first.getWidth() * 0.4f, y);
        assertEquals(b, adapter.getImages().get(0).getPath());
        assertEquals(a, adapter.getImages().get(1).getPath());

        // into the bin at the bottom, without reaching the edge
        drag(grid, x1, y, x1, y + grid.getHeight() - 30 - first.getBottom());
        // The drag stops 30 pixels above the grid's bottom edge, where the bin is. Dropping there
        // removes the cell, leaving only b.
        assertEquals(b, adapter.getImages().get(0).getPath());
        assertEquals(1, adapter.getItemCount());
        frameEditor.findViewById(R.id.top_bar_right_image).performClick();
        // With one frame, saving shows a dialog and the frame editor stays open.
        assertNotNull(dialogText("至少两张图片！"));
        assertFalse(frameEditor.isFinishing());

        frameEditor.findViewById(R.id.fl_gif_frame_add).performClick();
        Intent pick = shadowOf(frameEditor).getNextStartedActivityForResult().intent;
        // The add button starts a picker; its result is fed back as c, bringing the list back to
        // two frames.
        shadowOf(frameEditor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(c))));
        idle();
        assertEquals(2, adapter.getItemCount());
        frameEditor.findViewById(R.id.top_bar_right_image).performClick();
        assertTrue(frameEditor.isFinishing());
        // The frame editor's result code and Intent are passed to the editor by hand, since the
        // two activities were built separately.
        shadowOf(editor).receiveResult(request.intent, shadowOf(frameEditor).getResultCode(), shadowOf(frameEditor).getResultIntent());
        idle();
        assertEquals(2, frames().getItemCount());
        assertEquals(b, frames().getItem(0).getPath());
        assertEquals(c, frames().getItem(1).getPath());
        // The editor now lists b then c, and the label reflects the new count and total time.
        assertEquals("2张/0.4s", ((TextView) editor.findViewById(R.id.tv_editor)).getText().toString());
    }

    /** Long-press and drag; the grid is drawn after each step as the screen would (ItemTouchHelper works in onDraw). */
    private static void drag(RecyclerView grid, float fromX, float fromY, float toX, float toY) {
        // An off-screen canvas sized to the grid, drawn after each step so ItemTouchHelper
        // receives its onDraw calls.
        Canvas screen = new Canvas(Bitmap.createBitmap(grid.getWidth(), grid.getHeight(), Bitmap.Config.ARGB_8888));
        touch(grid, MotionEvent.ACTION_DOWN, fromX, fromY);
        // 800 ms is longer than the long-press delay, so the drag is armed before the first move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        for (int i = 1; i <= 5; i++) {
            // Five equal steps; for example, moving x from 100 to 200 passes through 120, 140,
            // 160, 180 and 200.
            touch(grid, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 5, fromY + (toY - fromY) * i / 5);
            grid.draw(screen);
            idle();
        }
        touch(grid, MotionEvent.ACTION_UP, toX, toY);
        grid.draw(screen);
        idle();
    }
}
