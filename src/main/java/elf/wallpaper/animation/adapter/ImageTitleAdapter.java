/*
 * Feeds a banner with image URLs or paths. Each page inflates banner_image_title, and Glide loads
 * the string into its image view. updateData swaps the whole list in place and redraws every page.
 */
package elf.wallpaper.animation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.youth.banner.adapter.BannerAdapter;

import elf.wallpaper.animation.R;

import java.util.List;

public class ImageTitleAdapter extends BannerAdapter<String, ImageTitleAdapter.ImageTitleHolder> {
    public ImageTitleAdapter(List<String> mData) {
        super(mData);
    }

    /**
     * Refills the list the banner already holds instead of replacing the reference, then signals a
     * full change so every page rebinds.
     */
    public void updateData(List<String> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public ImageTitleHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ImageTitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_title, parent, false));
    }

    @Override
    public void onBindView(ImageTitleHolder holder, String data, int position, int size) {
        // Both the memory and disk caches are off, so returning to a page loads its image from the
        // source again each time.
        Glide.with(holder.itemView)
                .load(data)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(holder.imageView);
    }

    class ImageTitleHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView title, des;

        public ImageTitleHolder(@NonNull View view) {
            super(view);
            imageView = view.findViewById(R.id.img);
        }
    }
}
