/*
 * Lists graffiti color ints as swatches with the first one checked. Each row's view is painted
 * with its color, and only the checked row shows the check view.
 */
package elf.wallpaper.animation.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import elf.wallpaper.animation.R;
import elf.wallpaper.animation.util.ThisUtils;

public class GraffitiColorAdapter extends BaseCheckPositionAdapter<Integer, BaseViewHolder> {

    public GraffitiColorAdapter() {
        super(R.layout.item_graffiti_color, ThisUtils.getGraffitiColor());
        baseCheckPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Integer integer) {
        baseViewHolder.setBackgroundColor(R.id.v_item, integer);
        baseViewHolder.setVisible(R.id.qiv2_item, getItemPosition(integer) == baseCheckPosition);
    }
}
