/*
 * Lists asset fonts as selectable samples. The first entry is labelled as the system font in
 * Typeface.DEFAULT, and each other entry shows sample text in its own asset font. That font is
 * loaded on a new thread at every bind, with no cache, and is set on the main thread only if the
 * view's tag still matches.
 */
package elf.wallpaper.animation.adapter;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import elf.wallpaper.animation.R;

import java.util.List;

/**
 * 字体adapter
 */
public class TypefaceAdapter2 extends BaseCheckPositionAdapter<String, BaseViewHolder> {

    public TypefaceAdapter2(List<String> data) {
        super(R.layout.item_typeface2, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        TextView tv = helper.getView(R.id.tv_item);
        int index = getItemPosition(item);
        tv.setTag(item);
        if (index == 0) {
            tv.setText("系统字体");
            tv.setTypeface(Typeface.DEFAULT);
        } else {
            tv.setText("示例文字");
            new Thread(() -> {
                Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), item);
                new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (item.equals(tv.getTag())) {
                            tv.setTypeface(typeface);
                        }
                    }
                }.sendEmptyMessage(0);
            }).start();
        }
        // Selection is shown through the view's selected state, so the look comes from the item
        // layout rather than a colour set here.
        tv.setSelected(index == baseCheckPosition);
    }

}
