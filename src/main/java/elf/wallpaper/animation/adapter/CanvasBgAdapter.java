/*
 * Lists canvas colors as checkable items. Each row tints its image with the color, and only the
 * checked row shows a marker; the int constructor can preset which row is checked.
 */
package elf.wallpaper.animation.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import elf.wallpaper.animation.R;
import elf.wallpaper.animation.util.ThisUtils;

public class CanvasBgAdapter extends BaseCheckPositionAdapter<Integer, BaseViewHolder> {
    public CanvasBgAdapter() {
        this(0);
    }

    public CanvasBgAdapter(int checkPosition) {
        super(R.layout.item_canvas_bg, ThisUtils.getCanvasColors());
        baseCheckPosition = checkPosition;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Integer integer) {
        ImageView imageView = baseViewHolder.getView(R.id.iv_item2);
        imageView.setColorFilter(integer);

        // The checked state is found from the item's position in the data, not from the holder.
        baseViewHolder.setVisible(R.id.iv_item1, getItemPosition(integer) == baseCheckPosition);
    }
}
