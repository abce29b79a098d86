/*
 * Binds article rows: each row loads its image with Glide, shows the title and description, and
 * gets a rank badge derived from its adapter position.
 */
package elf.wallpaper.animation.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import elf.wallpaper.animation.R;
import elf.wallpaper.animation.entity.DataModel;

public class ArticleAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public ArticleAdapter() {
        super(R.layout.item_article);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        Glide.with(getContext()).load(item.getImg()).placeholder(R.mipmap.ic_empty).into((ImageView) helper.getView(R.id.img));
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.des, item.getMiaoshu());
        // The rank is one-based from the adapter position, and the first three ranks show an image
        // badge with no text.
        int num = 1 + helper.getAdapterPosition();
        if (num == 1) {
            helper.setText(R.id.num, "");
            helper.getView(R.id.num).setBackgroundResource(R.mipmap.tab4_4);
        } else if (num == 2) {
            helper.setText(R.id.num, "");
            helper.getView(R.id.num).setBackgroundResource(R.mipmap.tab4_7);
        } else if (num == 3) {
            helper.setText(R.id.num, "");
            helper.getView(R.id.num).setBackgroundResource(R.mipmap.tab4_8);
        } else {
            // From rank 4 on, the number sits on a shared badge and is zero-padded below 10, so
            // position 4 shows "05" and position 11 shows "12".
            helper.setText(R.id.num, num + "");
            helper.getView(R.id.num).setBackgroundResource(R.mipmap.tab4_9);
            if (num < 10)
                helper.setText(R.id.num, "0" + num);
        }
    }
}
