/*
 * Lists filter types as checkable thumbnails, starting with the first. FilterTypeHelper turns each
 * type into its thumbnail and its name.
 */
package elf.wallpaper.animation.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zero.magicshow.common.utils.FilterTypeHelper;
import com.zero.magicshow.core.filter.utils.MagicFilterType;

import elf.wallpaper.animation.R;

import java.util.List;

public class FilterAdapter extends BaseCheckPositionAdapter<MagicFilterType, BaseViewHolder> {

    public FilterAdapter(List<MagicFilterType> data) {
        super(R.layout.item_filter, data);
        baseCheckPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MagicFilterType magicFilterType) {
        // The check mark shows only on the row whose looked-up position equals baseCheckPosition,
        // so updateCheckPosition must be called to move it.
        baseViewHolder.setVisible(R.id.iv_item, getItemPosition(magicFilterType) == baseCheckPosition);
        baseViewHolder.setImageResource(R.id.qiv2_item, FilterTypeHelper.FilterType2Thumb(magicFilterType));
        baseViewHolder.setText(R.id.tv_item, FilterTypeHelper.FilterType2Name(magicFilterType));
    }
}
