/*
 * Shows edit-tool tabs whose items are drawable resource ids, and gives each tab an accessibility
 * label.
 */
package elf.wallpaper.animation.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import elf.wallpaper.animation.R;

import java.util.List;

public class EditImageTabAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public EditImageTabAdapter(@Nullable List<Integer> data) {
        super(R.layout.item_edit_image_tab, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.iv_item, item);
        // Only the graffiti icon is labelled "涂鸦"; any other resource id gets "文字".
        helper.itemView.setContentDescription(item == R.mipmap.draw_edit_image_graffiti ? "涂鸦" : "文字");
    }
}
