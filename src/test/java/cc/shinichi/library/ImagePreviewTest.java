/*
 * Checks the image preview screen end to end under Robolectric. A red 48x32 PNG is written to a
 * temporary folder, and the preview is launched through the ImagePreview builder from a plain
 * activity. The started intent is then built into a real ImagePreviewActivity. The test waits for
 * the picture to load, taps download, compares the saved copy byte for byte with the source, and
 * finally taps close.
 */
package cc.shinichi.library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import cc.shinichi.library.view.ImagePreviewActivity;

import elf.wallpaper.animation.App;
import elf.wallpaper.animation.R;
import elf.wallpaper.animation.TestUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ImagePreviewTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void showsTheImageAndDownloadCopiesItIntoPictures() throws Exception {
        File png = tmp.newFile("work.png");
        Bitmap bitmap = Bitmap.createBitmap(48, 32, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Robolectric records started activities instead of launching them, so the intent is read
        // from the caller's shadow and the preview activity is built from it by hand.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ImagePreview.getInstance().setContext(caller).setImage(png.getPath())
                .setShowCloseButton(true).setShowDownButton(true).start();
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();

        ImageView image = preview.findViewById(R.id.sh_iv_preview);
        // The drawable is set asynchronously, so the main looper is pumped until it appears; an
        // intrinsic width of 48 matches the bitmap written above.
        TestUtil.waitUntil(() -> image.getDrawable() != null);
        assertEquals(48, image.getDrawable().getIntrinsicWidth());

        View download = preview.findViewById(R.id.sh_btn_download);
        assertEquals(View.VISIBLE, download.getVisibility());
        download.performClick();
        // The success toast is the signal that saving has finished, so the test waits on it rather
        // than on a fixed delay.
        TestUtil.waitUntil(() -> "已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        File[] saved = new File(App.getContext().getImgPath()).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png"));
        // Byte equality with the source shows the saved file is an exact copy, not a re-encoded
        // image.
        assertArrayEquals(Files.readAllBytes(png.toPath()), Files.readAllBytes(saved[0].toPath()));

        preview.findViewById(R.id.sh_btn_close).performClick();
        // The close button must end the screen.
        assertTrue(preview.isFinishing());
    }
}
