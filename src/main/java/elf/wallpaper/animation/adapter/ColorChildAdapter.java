/*
 * Binds one color per row: the title text and a swatch whose background is parsed from the img
 * string.
 */
package elf.wallpaper.animation.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import elf.wallpaper.animation.R;
import elf.wallpaper.animation.entity.ColorListModel;

import java.util.List;

public class ColorChildAdapter extends BaseQuickAdapter<ColorListModel, BaseViewHolder> {

    public ColorChildAdapter(List<ColorListModel> list) {
        super(R.layout.item_color_child, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ColorListModel item) {
        QMUIRadiusImageView2 img = helper.findView(R.id.img);
        helper.setText(R.id.title, item.title);
        // parseColor throws IllegalArgumentException for a string it cannot parse, so every img
        // must be in a format Color accepts.
        img.setBackgroundColor(Color.parseColor(item.img));
    }

}
