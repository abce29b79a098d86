/*
 * Keeps a history of bitmaps for the drawing screen and moves an index through it on undo and redo
 * clicks. switchMainBit records a new step and discards any redo entries. Clicks move the index
 * and pass the chosen bitmap back through activity.changeMainBitmap. Each button is visible only
 * when its move is possible. onDestroy recycles mutable bitmaps and empties the history.
 */
package elf.wallpaper.animation.util;

import android.graphics.Bitmap;
import android.view.View;

import elf.wallpaper.animation.R;
import elf.wallpaper.animation.activity.DrawImageActivity;

import java.util.ArrayList;
import java.util.List;

public class RedoUndoController implements View.OnClickListener {
    private final DrawImageActivity activity;
    private final View undoBtn;
    private final View redoBtn;
    private final List<Bitmap> bitmaps = new ArrayList<>();
    /**
     * -1 means the history is empty; otherwise it points at the bitmap now shown.
     */
    private int index = -1;

    public RedoUndoController(DrawImageActivity activity, View panel) {
        this.activity = activity;
        undoBtn = panel.findViewById(R.id.undo_btn);
        redoBtn = panel.findViewById(R.id.redo_btn);
        undoBtn.setOnClickListener(this);
        redoBtn.setOnClickListener(this);
        updateButtons();
    }

    //新的一步，丢弃当前位置之后的重做记录
    public void switchMainBit(Bitmap bitmap) {
        // Example: with 4 entries and index 1 after two undos, entries 3 and 2 are removed and the
        // new bitmap becomes entry 2.
        while (bitmaps.size() > index + 1) {
            bitmaps.remove(bitmaps.size() - 1);
        }
        bitmaps.add(bitmap);
        index = bitmaps.size() - 1;
        updateButtons();
    }

    @Override
    public void onClick(View v) {
        // Undo stops at entry 0 and redo stops at the last entry; any other click returns without
        // changes.
        if (v == undoBtn && index > 0) {
            index--;
        } else if (v == redoBtn && index < bitmaps.size() - 1) {
            index++;
        } else {
            return;
        }
        activity.changeMainBitmap(bitmaps.get(index), false);
        updateButtons();
    }

    public void updateEnabled(boolean enabled) {
        undoBtn.setEnabled(enabled);
        redoBtn.setEnabled(enabled);
    }

    /**
     * Call when the screen closes. Afterwards the history is empty, as it was at construction.
     */
    public void onDestroy() {
        for (Bitmap bitmap : bitmaps) {
            //不可变的图可能是 Glide 缓存中的原图，交给 Glide 回收
            if (bitmap.isMutable()) {
                bitmap.recycle();
            }
        }
        bitmaps.clear();
        index = -1;
    }

    private void updateButtons() {
        // INVISIBLE keeps the button's space in the layout, so the panel does not shift.
        undoBtn.setVisibility(index > 0 ? View.VISIBLE : View.INVISIBLE);
        redoBtn.setVisibility(index < bitmaps.size() - 1 ? View.VISIBLE : View.INVISIBLE);
    }
}
