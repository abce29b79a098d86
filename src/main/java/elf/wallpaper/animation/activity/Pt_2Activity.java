/*
 * Shows a three-column grid of images whose title and list depend on the "tx" extra. Tapping an
 * item opens DrawImageActivity with that item's path. init first fills the adapter with getData10,
 * then the switch replaces the list for tx values 1 to 4. Any other value keeps the getData10 list
 * and sets no title.
 */
package elf.wallpaper.animation.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import elf.wallpaper.animation.R;
import elf.wallpaper.animation.ad.AdActivity;
import elf.wallpaper.animation.adapter.DrawChildAdapter;
import elf.wallpaper.animation.decoration.GridSpaceItemDecoration;
import elf.wallpaper.animation.entity.IconModel;

import java.util.List;

/**
 * 壁纸列表，按类型显示不同分类
 */
public class Pt_2Activity extends AdActivity {

    @BindView(R.id.rv1)
    RecyclerView rv;
    @BindView(xdj.nmirkl.zbhkh.R.id.topBar)
    QMUITopBarLayout topBar;
    private DrawChildAdapter drawAdapter;
    /**
     * Holds the path of the last tapped item, which is passed on to DrawImageActivity.
     */
    private String selectedPath;
    private List<String> imgs;

    /**
     * tx picks the title and image list. Values 1 to 4 have their own list, and other values fall
     * back to the initial one.
     */
    public static void startJump(Context context, int tx) {
        Intent intent = new Intent(context, Pt_2Activity.class);
        intent.putExtra("tx", tx);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pt_3;
    }

    @Override
    protected void init() {
        // A missing extra reads as 1, which gives the "绘画乐园" list.
        int tx = getIntent().getIntExtra("tx", 1);

        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());

        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The span count of 3 matches the layout manager so the spacing lines up with the columns.
        // Both gaps are 10 dp, converted to pixels for the current screen.
        rv.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(mContext, 10), QMUIDisplayHelper.dp2px(mContext, 10)));
        drawAdapter = new DrawChildAdapter(IconModel.getData10());
        rv.setAdapter(drawAdapter);

        // The position indexes the adapter's current list, so it follows whichever list the switch
        // below installed.
        drawAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectedPath = drawAdapter.getItem(position);
            DrawImageActivity.Companion.show(mContext,selectedPath);

        });

        switch (tx) {
            case 1:
                topBar.setTitle("绘画乐园");

                // setNewInstance replaces the adapter's list, so the getData10 list from above no
                // longer shows.
                drawAdapter.setNewInstance(IconModel.getData7());
                break;
            case 2:
                topBar.setTitle("我的人气壁纸");
                drawAdapter.setNewInstance(IconModel.getData9());
                break;
            case 3:
                topBar.setTitle("我的收藏壁纸");
                drawAdapter.setNewInstance(IconModel.getData4());
                break;
            case 4:
                topBar.setTitle("我的其他壁纸");
                drawAdapter.setNewInstance(IconModel.getData3());
                break;
        }
    }

}
