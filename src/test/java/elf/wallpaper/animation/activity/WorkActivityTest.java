/*
 * Robolectric tests of the saved-works screen. Records are saved through LitePal, WorkActivity is
 * opened through startJump from a caller, and its RecyclerView rv1 is inspected. One test checks
 * the two-column grid, newest-first order and that tapping an item opens ImagePreviewActivity. The
 * other checks the empty view when no record exists.
 */
package elf.wallpaper.animation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.view.ImagePreviewActivity;

import elf.wallpaper.animation.R;
import elf.wallpaper.animation.adapter.WorkAdapter;
import elf.wallpaper.animation.entity.MyModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorkActivityTest {

    private RecyclerView openWorks() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The caller only captures the Intent that startJump records; the screen is built from
        // that Intent.
        WorkActivity.startJump(caller, 0);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(WorkActivity.class, intent).setup().get().findViewById(R.id.rv1);
    }

    @Test
    public void listsWorksNewestFirstAndTapPreviewsTheFile() {
        // Saved in this order, so the PNG gets the lower id; the expected list is reversed to
        // newest first.
        for (String img : new String[]{"/works/old.png", "/works/new.gif"}) {
            MyModel model = new MyModel();
            model.setImg(img);
            model.save();
        }
        RecyclerView rv = openWorks();
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        List<String> shown = new ArrayList<>();
        for (MyModel model : ((WorkAdapter) rv.getAdapter()).getData()) {
            shown.add(model.getImg());
        }
        assertEquals(Arrays.asList("/works/new.gif", "/works/old.png"), shown);

        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The adapter starts the preview from the RecyclerView's context, which is the
        // WorkActivity.
        Intent preview = shadowOf((Activity) rv.getContext()).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("/works/new.gif", preview.getStringExtra(ImagePreviewActivity.EXTRA_IMAGE));
        // The default passed here is true, so a false result means the download option was
        // explicitly set to false.
        assertFalse(preview.getBooleanExtra(ImagePreviewActivity.EXTRA_SHOW_DOWN, true));
    }

    @Test
    public void noWorksShowsTheEmptyView() {
        RecyclerView rv = openWorks();
        WorkAdapter adapter = (WorkAdapter) rv.getAdapter();
        assertEquals(0, adapter.getData().size());
        // With no data, the adapter's empty layout is the list's only child.
        assertEquals(1, rv.getChildCount());
        assertSame(adapter.getEmptyLayout(), rv.getChildAt(0));
    }
}
