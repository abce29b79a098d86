/*
 * Binds a list of image strings into item_work cells, with Glide loading each string into the
 * cell's image view and showing ic_empty until the load finishes.
 */
package elf.wallpaper.animation.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import elf.wallpaper.animation.R;

import java.util.List;

public class TypeChildAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public TypeChildAdapter(List<String> data) {
        super(R.layout.item_work, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String img) {
        Glide.with(getContext()).load(img).placeholder(R.mipmap.ic_empty)
                .into((ImageView) holder.findView(R.id.img));
    }
}
