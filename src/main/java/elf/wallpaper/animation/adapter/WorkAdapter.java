/*
 * Shows MyModel entries as image cells in item_work, loading getImg through Glide with the
 * ic_empty placeholder.
 */
package elf.wallpaper.animation.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import elf.wallpaper.animation.R;
import elf.wallpaper.animation.entity.MyModel;

public class WorkAdapter extends BaseQuickAdapter<MyModel, BaseViewHolder> {
    /**
     * The adapter starts with no list, so nothing shows until items are supplied through the
     * adapter's data methods.
     */
    public WorkAdapter() {
        super(R.layout.item_work);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MyModel item) {
        Glide.with(getContext()).load(item.getImg())
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) holder.findView(R.id.img));
    }
}
