/*
 * Checks that cutting a bitmap to its full size from an immutable source gives back a usable
 * bitmap that still holds the source pixels.
 */
package com.zero.magicshow.matting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MattingUtilsTest {

    @Test
    public void cutWholeImmutableBitmapKeepsResult() {
        Bitmap source = Bitmap.createBitmap(new int[]{Color.RED, Color.RED, Color.RED, Color.RED}, 2, 2, Bitmap.Config.ARGB_8888);
        // A 2x2 cut at offset 0,0 covers the whole 2x2 source, so the result must not be recycled,
        // and its pixel at 1,1 must still read red.
        Bitmap cut = MattingUtils.cutBitmap(source, 2, 2, 0, 0);
        assertFalse(cut.isRecycled());
        assertEquals(Color.RED, cut.getPixel(1, 1));
    }
}
