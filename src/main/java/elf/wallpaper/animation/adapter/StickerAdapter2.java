/*
 * Shows stickers stored as raw resources. Each list string is a resource name, which is resolved
 * to an id in the app package's raw type and set on the item image.
 */
package elf.wallpaper.animation.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import elf.wallpaper.animation.R;

import java.util.List;

/**
 * 贴纸adapter
 */
public class StickerAdapter2 extends BaseQuickAdapter<String, BaseViewHolder> {

    public StickerAdapter2(@Nullable List<String> data) {
        super(R.layout.item_sticker2, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        // Any failure in the lookup or the set is printed and swallowed, so one bad name cannot
        // stop the rest of the list from binding.
        try {
            helper.setImageResource(R.id.iv_item,
                    getContext().getResources().getIdentifier(item, "raw",
                            getContext().getPackageName()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
