/*
 * Shows a drawing home page with a looping banner of four images, a three-column image grid, four
 * shortcut tiles and a feed ad. A banner tap stores the tapped path in selectedPath and calls
 * showVideoAd. When fragmentAdClose runs, it opens DrawImageActivity with that path and clears it.
 * A grid tap skips the ad and previews the image directly if storage permission is held; otherwise
 * it explains the permission and offers the system permission page. Each tile starts Pt_2Activity
 * with a different tx extra.
 */
package elf.wallpaper.animation.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.youth.banner.Banner;
import com.youth.banner.indicator.DrawableIndicator;

import elf.wallpaper.animation.R;
import elf.wallpaper.animation.activity.DrawImageActivity;
import elf.wallpaper.animation.activity.Pt_2Activity;
import elf.wallpaper.animation.ad.AdFragment;
import elf.wallpaper.animation.adapter.DrawChildAdapter;
import elf.wallpaper.animation.adapter.ImageTitleAdapter;
import elf.wallpaper.animation.decoration.GridSpaceItemDecoration;
import elf.wallpaper.animation.entity.IconModel;

public class Pt_2DrawFragment extends AdFragment {

    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.indicator)
    DrawableIndicator indicator;
    @BindView(R.id.view_1)
    ImageView view1;
    @BindView(R.id.view_2)
    ImageView view2;
    @BindView(R.id.view3)
    ImageView view3;
    @BindView(R.id.view4)
    ImageView view4;
    @BindView(R.id.rv)
    RecyclerView rv;

    private DrawChildAdapter drawAdapter;

    /**
     * Path of the image waiting to be acted on. Banner and grid taps set it, and it goes back to
     * null after each fragmentAdClose.
     */
    private String selectedPath;
    private int type = 0;
    private String[] types = {"线稿", "插画", "水墨画", "漫画", "油画"};

    @Override
    protected void init() {

        // Takes the first four IconModel entries, so IconModel.getData() must hold at least four
        // or subList throws IndexOutOfBoundsException.
        banner.setAdapter(new ImageTitleAdapter(IconModel.getData().subList(0, 4)));
        // Slides advance every 4000 ms.
        banner.setLoopTime(4000);
        // Passing false keeps the indicator as its own view from the layout instead of attaching
        // it inside the banner.
        banner.setIndicator(indicator, false);
        banner.setOnBannerListener((data, position) -> {
            // Banner items are cast to String, so ImageTitleAdapter's items must be image paths.
            selectedPath = (String) data;
            showVideoAd();
        });

        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Span count 3 matches the grid layout manager; both spacings are 10 dp converted to
        // pixels for the screen density.
        rv.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(mContext, 10), QMUIDisplayHelper.dp2px(mContext, 10)));
        drawAdapter = new DrawChildAdapter(IconModel.getData10());
        rv.setAdapter(drawAdapter);
        drawAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectedPath = drawAdapter.getItem(position);
            // The preview opens only while storage permission is held. If the user grants it from
            // the dialog below, they must tap the item again, because nothing retries the preview.
            if (XXPermissions.isGranted(mActivity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                ImagePreview
                        .getInstance()
                        .setContext(requireContext())
                        .setImage(selectedPath)
                        .setShowCloseButton(true)
                        .setShowDownButton(true)
                        .start();
            } else {
                // The 否 action only dismisses the dialog; 是 opens the app's system permission page
                // through XXPermissions, then dismisses.
                new QMUIDialog.MessageDialogBuilder(mContext)
                        .setTitle("使用该功能需要以下权限：")
                        .setMessage("存储权限/照片权限说明:用于在保存壁纸场景中读取和写入相册和文件内容")
                        .addAction("否", (dialog, index) -> dialog.dismiss())
                        .addAction("是", (dialog, index) -> {
                            XXPermissions.startPermissionActivity(mContext, "android.permission.WRITE_EXTERNAL_STORAGE");
                            dialog.dismiss();
                        })
                        .show();
            }
        });

        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, Pt_2Activity.class);
                // The four tiles differ only in the int extra tx, which is 1 through 4 in order.
                intent.putExtra("tx",1);
                startActivity(intent);
            }
        });

        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, Pt_2Activity.class);
                intent.putExtra("tx",2);
                startActivity(intent);
            }
        });

        view3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, Pt_2Activity.class);
                intent.putExtra("tx",3);
                startActivity(intent);
            }
        });

        view4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, Pt_2Activity.class);
                intent.putExtra("tx",4);
                startActivity(intent);
            }
        });


        // Requests the feed ad into flFeed after every listener is set up.
        showFeedAd(flFeed);
    }


    @Override
    protected void fragmentAdClose() {
        // Posting to flFeed defers the launch to the main thread's queue, so it runs after the
        // ad's close callback returns.
        flFeed.post(() -> {
            // Skips the launch when no path is pending (null or empty). Clearing afterwards makes
            // each banner tap open its image at most once.
            if (!TextUtils.isEmpty(selectedPath)) {
                DrawImageActivity.Companion.show(mContext, selectedPath);
            }
            selectedPath = null;
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pt_2;
    }
}
