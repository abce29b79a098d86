/*
 * Binds cards of four colors each. Every slot paints its swatch from the entry's img string and
 * shows its title. Tapping a swatch hands that title to the listener given at construction.
 */
package elf.wallpaper.animation.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import elf.wallpaper.animation.R;
import elf.wallpaper.animation.entity.ColorModel;

import java.util.List;

public class ColorCardAdapter extends BaseQuickAdapter<ColorModel, BaseViewHolder> {
    /**
     * Called on every swatch tap without a null check, so it must be set before any tap.
     */
    private ClickColorListener clickColorListener;

    public ColorCardAdapter(List<ColorModel> list, ClickColorListener clickColorListener) {
        super(R.layout.item_color_card, list);
        this.clickColorListener = clickColorListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ColorModel item) {
        QMUIRadiusImageView2 img1 = helper.findView(R.id.img1);
        QMUIRadiusImageView2 img2 = helper.findView(R.id.img2);
        QMUIRadiusImageView2 img3 = helper.findView(R.id.img3);
        QMUIRadiusImageView2 img4 = helper.findView(R.id.img4);
        // Each item needs at least four entries in colors, or get throws for the missing index.
        helper.setText(R.id.title1, item.colors.get(0).title);
        helper.setText(R.id.title2, item.colors.get(1).title);
        helper.setText(R.id.title3, item.colors.get(2).title);
        helper.setText(R.id.title4, item.colors.get(3).title);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        img1.setBackgroundColor(Color.parseColor(item.colors.get(0).img));
        img2.setBackgroundColor(Color.parseColor(item.colors.get(1).img));
        img3.setBackgroundColor(Color.parseColor(item.colors.get(2).img));
        img4.setBackgroundColor(Color.parseColor(item.colors.get(3).img));
        // The listener receives the entry's title, not its img color string.
        img1.setOnClickListener(v -> clickColorListener.copyColor(item.colors.get(0).title));
        img2.setOnClickListener(v -> clickColorListener.copyColor(item.colors.get(1).title));
        img3.setOnClickListener(v -> clickColorListener.copyColor(item.colors.get(2).title));
        img4.setOnClickListener(v -> clickColorListener.copyColor(item.colors.get(3).title));
    }

    public interface ClickColorListener {
        void copyColor(String color);
    }
}
