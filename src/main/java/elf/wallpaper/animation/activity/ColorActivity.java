/*
 * Screen that shows one of ten color lists in a two-column grid. The list is chosen by an int that
 * start puts in the intent and init reads back. Tapping an item with a title passes that title to
 * App's copyText and shows a toast.
 */
package elf.wallpaper.animation.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import elf.wallpaper.animation.App;
import elf.wallpaper.animation.R;
import elf.wallpaper.animation.ad.AdActivity;
import elf.wallpaper.animation.adapter.CopyAdapter;
import elf.wallpaper.animation.entity.ColorListModel;
import elf.wallpaper.animation.entity.ColorModel;

public class ColorActivity extends AdActivity {

    /**
     * Callers pass a type from 0 to 9. It travels under the "type" extra, and init reads it back
     * with the same key.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, ColorActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @BindView(xdj.nmirkl.zbhkh.R.id.topBar)
    QMUITopBarLayout topBar;

    @BindView(R.id.rv)
    RecyclerView rv;
    private int type;
    private CopyAdapter copyAdapter;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_color;
    }

    @Override
    protected void init() {
        topBar.setTitle("色卡详情");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        rv.setLayoutManager(new GridLayoutManager(mContext, 2));
        // The adapter starts with no data; one of the lists below replaces it once the type is
        // known.
        copyAdapter = new CopyAdapter(null);
        rv.setAdapter(copyAdapter);
        // A missing extra reads as -1. That value, like any other outside 0 to 9, matches no case,
        // so the grid stays empty. Each case loads the list numbered one higher than the type;
        // e.g. type 3 loads colors4.
        type = getIntent().getIntExtra("type", -1);
        switch (type) {
            case 0:
                copyAdapter.setNewInstance(ColorModel.colors1());
                break;
            case 1:
                copyAdapter.setNewInstance(ColorModel.colors2());
                break;
            case 2:
                copyAdapter.setNewInstance(ColorModel.colors3());
                break;
            case 3:
                copyAdapter.setNewInstance(ColorModel.colors4());
                break;
            case 4:
                copyAdapter.setNewInstance(ColorModel.colors5());
                break;
            case 5:
                copyAdapter.setNewInstance(ColorModel.colors6());
                break;
            case 6:
                copyAdapter.setNewInstance(ColorModel.colors7());
                break;
            case 7:
                copyAdapter.setNewInstance(ColorModel.colors8());
                break;
            case 8:
                copyAdapter.setNewInstance(ColorModel.colors9());
                break;
            case 9:
                copyAdapter.setNewInstance(ColorModel.colors10());
                break;
        }
        copyAdapter.setOnItemClickListener((baseAdapter, view, position) -> {
            ColorListModel item = copyAdapter.getItem(position);
            // Items with an empty or null title are ignored: nothing is copied and no toast is
            // shown.
            if (!TextUtils.isEmpty(item.title)) {
                App.getContext().copyText(item.title);
                Toast.makeText(mActivity, "复制成功~", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
