/*
 * Shows frame models as icons. It tracks a checked position that starts at 0, but convert draws
 * the same icon on every row whichever row is checked.
 */
package elf.wallpaper.animation.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import elf.wallpaper.animation.R;
import elf.wallpaper.animation.entity.CanvasFrameModel;
import elf.wallpaper.animation.util.ThisUtils;

public class CanvasFrameAdapter extends BaseCheckPositionAdapter<CanvasFrameModel, BaseViewHolder> {

    public CanvasFrameAdapter() {
        super(R.layout.item_canvas_frame, ThisUtils.getFrameModels());
        baseCheckPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CanvasFrameModel canvasFrameModel) {
        baseViewHolder.setImageResource(R.id.iv_item, canvasFrameModel.getIcon());
    }
}
