/*
 * Shows crop options in which the checked row uses its check icon instead of the normal icon; the
 * first option starts checked.
 */
package elf.wallpaper.animation.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import elf.wallpaper.animation.R;
import elf.wallpaper.animation.entity.CanvasCropModel;
import elf.wallpaper.animation.util.ThisUtils;

public class CanvasCropAdapter extends BaseCheckPositionAdapter<CanvasCropModel, BaseViewHolder> {

    public CanvasCropAdapter() {
        super(R.layout.item_canvas_crop, ThisUtils.getCropModels());
        baseCheckPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CanvasCropModel canvasCropModel) {
        // The position is looked up from the model, so after updateCheckPosition repaints a row,
        // its icon follows baseCheckPosition.
        baseViewHolder.setImageResource(R.id.iv_item,
                getItemPosition(canvasCropModel) == baseCheckPosition ? canvasCropModel.getCheckIcon() : canvasCropModel.getIcon()
        );
    }
}
