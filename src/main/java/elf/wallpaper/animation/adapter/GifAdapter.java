/*
 * Shows pictures loaded by Glide from each model's path, with the first one checked. The checked
 * row gets a 1dp border in the primary color, a color filter and a visible marker.
 */
package elf.wallpaper.animation.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import elf.wallpaper.animation.R;
import elf.wallpaper.animation.entity.GifPicModel;

import java.util.List;

public class GifAdapter extends BaseCheckPositionAdapter<GifPicModel, BaseViewHolder> {

    public GifAdapter(@Nullable List<GifPicModel> data) {
        super(R.layout.item_gif, data);
        baseCheckPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GifPicModel gifPicModel) {
        QMUIRadiusImageView2 qmuiRadiusImageView2 = baseViewHolder.getView(R.id.qiv2_item);
        Glide.with(getContext()).load(gifPicModel.getPath()).into(qmuiRadiusImageView2);

        if (baseCheckPosition == getItemPosition(gifPicModel)){
            // dp2px converts the 1dp border width to pixels for the screen density.
            qmuiRadiusImageView2.setBorderWidth(QMUIDisplayHelper.dp2px(getContext(),1));
            qmuiRadiusImageView2.setBorderColor(ContextCompat.getColor(getContext(),R.color.colorPrimary));
            qmuiRadiusImageView2.setColorFilter(Color.parseColor("#80000000"));
            baseViewHolder.setVisible(R.id.iv_item,true);
        }else {
            // The unchecked branch resets the border, the filter and the marker, because a
            // recycled view may still carry the checked style.
            qmuiRadiusImageView2.setBorderWidth(0);
            qmuiRadiusImageView2.setColorFilter(0);
            baseViewHolder.setVisible(R.id.iv_item,false);
        }
    }

}
