/*
 * Lists asset fonts, drawing each name in its own typeface and giving the chosen entry the
 * colorPrimary background. Loaded typefaces are cached in typefaceMap by asset path, and
 * getTypeface reads that cache for a given position.
 */
package elf.wallpaper.animation.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import elf.wallpaper.animation.R;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 字体adapter
 */
public class TypefaceAdapter extends BaseCheckPositionAdapter<String, BaseViewHolder> {
    /**
     * Worker threads write to this map and the main thread reads it, hence the concurrent map. A
     * missing key means that font has not finished loading, so getTypeface returns null for it.
     */
    final Map<String, Typeface> typefaceMap = new ConcurrentHashMap<>();

    public TypefaceAdapter(List<String> data) {
        super(R.layout.item_typeface, data);
        // The first entry starts out selected.
        baseCheckPosition = 0;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        TextView tv = helper.getView(R.id.tv_item);
        // The label drops the extension and the folder, so "typeface/abc.ttf" becomes "abc". A
        // name with no dot, or with its only dot at the start, keeps its full text minus the
        // folder.
        int index = item.lastIndexOf(".");
        if (index > 0) {
            tv.setText(item.substring(0, index).replace("typeface/", ""));
        } else {
            tv.setText(item.replace("typeface/", ""));
        }
        // The tag records which entry this recycled view now shows, so a late load for an earlier
        // entry is not applied to it.
        tv.setTag(item);
        if (typefaceMap.containsKey(item)) {
            tv.setTypeface(typefaceMap.get(item));
        } else if (item.equals("默认字体")) {
            typefaceMap.put(item, Typeface.DEFAULT);
            tv.setTypeface(typefaceMap.get(item));
        } else {
            // Other entries are loaded from assets off the main thread. The Handler on the main
            // looper carries the result back before the view is touched.
            new Thread(() -> {
                Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), item);
                typefaceMap.put(item, typeface);
                new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (item.equals(tv.getTag())) {
                            tv.setTypeface(typefaceMap.get(item));
                        }
                    }
                }.sendEmptyMessage(0);
            }).start();
        }
        if (baseCheckPosition == getItemPosition(item)) {
            tv.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        } else {
            tv.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    public Typeface getTypeface(int position) {
        return typefaceMap.get(getItem(position));
    }
}
