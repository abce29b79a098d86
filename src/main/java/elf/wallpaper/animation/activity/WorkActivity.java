/*
 * Lists the saved MyModel records, newest first, in a two-column grid under a titled top bar.
 * Tapping a cell opens a full-screen preview of that record's image with a close button and no
 * download button. When there are no records, the adapter shows the empty_view layout.
 */
package elf.wallpaper.animation.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import elf.wallpaper.animation.ad.AdActivity;
import elf.wallpaper.animation.adapter.WorkAdapter;
import elf.wallpaper.animation.decoration.GridSpaceItemDecoration;
import elf.wallpaper.animation.entity.MyModel;

import java.util.List;

import org.litepal.LitePal;

import xdj.nmirkl.zbhkh.R;

public class WorkActivity extends AdActivity {


    /**
     * Opens this screen with an int "type" extra.
     */
    public static void startJump(Context context, int type) {
        Intent intent = new Intent(context, WorkActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @BindView(elf.wallpaper.animation.R.id.rv1)
    RecyclerView rv1;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private WorkAdapter workAdapter;

    @Override
    protected void init() {
        topBar.setTitle("我的键盘皮肤");
        topBar.addLeftBackImageButton().setOnClickListener(view -> finish());
        rv1.setLayoutManager(new GridLayoutManager(mActivity, 2));
        // Spacing values are given in dp and converted to pixels for the current screen density.
        // The first argument matches the grid's two columns.
        rv1.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(mActivity, 20), QMUIDisplayHelper.dp2px(mActivity, 19)));
        // Ordering by "id desc" puts the most recently inserted records first.
        List<MyModel> myModels = LitePal.order("id desc").find(MyModel.class);
        workAdapter = new WorkAdapter();
        rv1.setAdapter(workAdapter);
        // The adapter is attached before its data is set, and setEmptyView takes effect whenever
        // that list is empty.
        workAdapter.setNewInstance(myModels);
        workAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped position maps straight to the record at that index, and the preview shows
            // its getImg() value.
            ImagePreview.getInstance()
                    .setContext(mActivity)
                    .setImage(workAdapter.getItem(position).getImg())
                    .setShowCloseButton(true)
                    .setShowDownButton(false)
                    .start();
        });
        workAdapter.setEmptyView(elf.wallpaper.animation.R.layout.empty_view);
    }

    @Override
    protected int getContentViewId()  {
        return  elf.wallpaper.animation.R.layout.activity_work;
    }
}
