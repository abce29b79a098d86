/*
 * Binds video entries to item_video cells. Glide loads the entry's img into the thumbnail with the
 * ic_empty placeholder, and its title and duration fill the two text views.
 */
package elf.wallpaper.animation.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import elf.wallpaper.animation.R;
import elf.wallpaper.animation.entity.VideoModel;

import java.util.List;

public class VideoAdapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> {
    public VideoAdapter(List<VideoModel> data) {
        super(R.layout.item_video, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, VideoModel item) {
        Glide.with(getContext()).load(item.img)
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) holder.findView(R.id.zd_10));
        ((TextView) holder.getView(R.id.tv1)).setText(item.title);
        ((TextView) holder.getView(R.id.tv3)).setText(item.duration);
    }
}
