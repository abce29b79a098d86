/*
 * Shows strings as selectable titles, with the first one checked at the start.
 */
package elf.wallpaper.animation.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import elf.wallpaper.animation.R;

import java.util.List;

public class CheckAdapter extends BaseCheckPositionAdapter<String, BaseViewHolder> {

    public CheckAdapter(@Nullable List<String> data) {
        super(R.layout.item_check, data);
        baseCheckPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        baseViewHolder.setText(R.id.title, s);
        // The selected state is set in both branches, because a recycled view keeps the previous
        // row's state.
        if (baseCheckPosition == getItemPosition(s)){
            baseViewHolder.getView(R.id.title).setSelected(true);
        }else {
            baseViewHolder.getView(R.id.title).setSelected(false);
        }
    }
}
