/*
 * Shows an image banner, a horizontal row of five category tabs and a two-column grid of images.
 * Picking a banner slide or a grid item records its path and shows a video ad, and the image opens
 * in DrawImageActivity once the ad closes. Tapping a tab marks it checked and swaps the grid's
 * data through SwitchData. selectedPath is the state shared between the click handlers and
 * fragmentAdClose.
 */
package elf.wallpaper.animation.fragment;

import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.youth.banner.Banner;
import com.youth.banner.indicator.DrawableIndicator;

import elf.wallpaper.animation.R;
import elf.wallpaper.animation.activity.DrawImageActivity;
import elf.wallpaper.animation.ad.AdFragment;
import elf.wallpaper.animation.adapter.CheckAdapter;
import elf.wallpaper.animation.adapter.DrawChildAdapter;
import elf.wallpaper.animation.adapter.ImageTitleAdapter;
import elf.wallpaper.animation.decoration.GridSpaceItemDecoration;
import elf.wallpaper.animation.entity.IconModel;

import java.util.Arrays;

public class DrawFragment extends AdFragment {

    private DrawChildAdapter drawAdapter;
    private CheckAdapter checkAdapter;

    private int type = 0;
    private String selectedPath;
    /**
     * Tab labels. A tab's index is passed to SwitchData, so the order here must match the cases
     * there.
     */
    private String[] types = new String[]{"线稿", "插画", "水墨画", "漫画", "油画"};

    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.checkList)
    RecyclerView checkList;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.indicator)
    DrawableIndicator indicator;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_draw;
    }

    @Override
    protected void init() {

        // subList(0, 5) needs IconModel.getData() to hold at least five items, or it throws
        // IndexOutOfBoundsException.
        banner.setAdapter(new ImageTitleAdapter(IconModel.getData().subList(0, 5)));
        // Slides advance every 4000 ms.
        banner.setLoopTime(4000);
        // The indicator is its own view in the layout, so false keeps the banner from attaching it
        // as a child.
        banner.setIndicator(indicator, false);
        banner.setOnBannerListener((data, position) -> {
            // The banner hands back the slide's data object. The cast expects a String path, and
            // any other type throws ClassCastException.
            selectedPath = (String) data;
            showVideoAd();
        });

        checkList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        checkAdapter = new CheckAdapter(Arrays.asList(types));
        checkList.setAdapter(checkAdapter);
        checkAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The check mark moves before the data swap. For example, tapping the third tab sets
            // type to 2 and loads getData9.
            checkAdapter.updateCheckPosition(position);
            type = position;
            SwitchData(position);
        });

        rv.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Column gaps are 10 dp and 15 dp converted to pixels, with 2 matching the grid's span
        // count.
        rv.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(mContext, 10), QMUIDisplayHelper.dp2px(mContext, 15)));

        // The grid starts on the getData10 list, which matches tab 0 in SwitchData.
        drawAdapter = new DrawChildAdapter(IconModel.getData10());
        rv.setAdapter(drawAdapter);
        drawAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectedPath = drawAdapter.getItem(position);
            showVideoAd();
        });
        showFeedAd(flFeed);
    }

    @Override
    protected void fragmentAdClose() {
        flFeed.post(() -> {
            // A null or empty path means nothing was picked before the ad, so nothing opens. The
            // path is cleared either way, so the next ad close does not reopen it.
            if (!TextUtils.isEmpty(selectedPath)) {
                DrawImageActivity.Companion.show(mContext, selectedPath);
            }
            selectedPath = null;
        });
    }

    /**
     * Maps a tab index to an IconModel list: 0 to getData10, 1 to getData1, 2 to getData9, 3 to
     * getData4 and 4 to getData3. Any other index leaves the grid unchanged.
     */
    private void SwitchData(int type) {
        switch (type) {
            case 0:
                drawAdapter.setNewInstance(IconModel.getData10());
                break;
            case 1:
                drawAdapter.setNewInstance(IconModel.getData1());
                break;
            case 2:
                drawAdapter.setNewInstance(IconModel.getData9());
                break;
            case 3:
                drawAdapter.setNewInstance(IconModel.getData4());
                break;
            case 4:
                drawAdapter.setNewInstance(IconModel.getData3());
                break;
        }
    }
}
