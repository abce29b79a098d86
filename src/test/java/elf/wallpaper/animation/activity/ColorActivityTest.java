/*
 * Checks the colour palette screen opened for palette 3. Its list must hold every entry of
 * ColorModel.colors4(), and tapping a swatch must copy that entry's title to the clipboard and
 * show the copied toast.
 */
package elf.wallpaper.animation.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import elf.wallpaper.animation.R;
import elf.wallpaper.animation.entity.ColorListModel;
import elf.wallpaper.animation.entity.ColorModel;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ColorActivityTest {

    @Test
    public void showsThePaletteAndTapCopiesTheHex() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // start() only records the intent on the caller's shadow, so the screen is built from that
        // intent by hand.
        ColorActivity.start(caller, 3);
        ColorActivity activity = Robolectric.buildActivity(ColorActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        List<ColorListModel> palette = ColorModel.colors4();
        assertEquals(palette.size(), rv.getAdapter().getItemCount());

        // Position 2 is used: its title text is shown on the swatch and is also what a tap copies.
        android.view.View swatch = rv.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(palette.get(2).title, ((TextView) swatch.findViewById(R.id.title)).getText().toString());
        swatch.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item must equal the title exactly, followed by the success toast.
        assertEquals(palette.get(2).title, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功~", ShadowToast.getTextOfLatestToast());
    }
}
