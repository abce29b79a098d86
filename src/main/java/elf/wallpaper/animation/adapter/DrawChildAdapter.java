/*
 * Loads each string with Glide into the row image and shows the empty placeholder until the load
 * finishes.
 */
package elf.wallpaper.animation.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import elf.wallpaper.animation.R;

import java.util.List;

public class DrawChildAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public DrawChildAdapter(List<String> list) {
        super(R.layout.item_draw_child, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The string goes to Glide as it is, and the adapter supplies the context for the request.
        Glide.with(getContext()).load(item).placeholder(R.mipmap.ic_empty).into((ImageView) helper.findView(R.id.img));
    }
}
