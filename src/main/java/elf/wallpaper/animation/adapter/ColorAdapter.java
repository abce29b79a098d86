/*
 * Lists color ints as swatches with the first one checked. Each row paints its background with the
 * color, and only the checked row shows the check view.
 */
package elf.wallpaper.animation.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import elf.wallpaper.animation.R;
import elf.wallpaper.animation.util.ThisUtils;

public class ColorAdapter extends BaseCheckPositionAdapter<Integer, BaseViewHolder> {

    public ColorAdapter() {
        super(R.layout.item_color, ThisUtils.getColor());
        baseCheckPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Integer integer) {
        baseViewHolder.setBackgroundColor(R.id.qiv2_item2, integer);
        baseViewHolder.setVisible(R.id.qiv2_item1, getItemPosition(integer) == baseCheckPosition);
    }
}
