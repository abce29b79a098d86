/*
 * Shows one image, Hb1, together with a feed ad. Tapping the image opens DrawImageActivity with
 * imageUrl straight away. fragmentAdClose also opens the same image whenever an ad closes, because
 * imageUrl is set when the fragment is built and never cleared.
 */
package elf.wallpaper.animation.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import elf.wallpaper.animation.R;
import elf.wallpaper.animation.activity.DrawImageActivity;
import elf.wallpaper.animation.ad.AdFragment;
import elf.wallpaper.animation.adapter.CheckAdapter;
import elf.wallpaper.animation.adapter.DrawChildAdapter;

public class PtFragment extends AdFragment {

    private DrawChildAdapter drawAdapter;
    private CheckAdapter checkAdapter;

    private int type = 0;
    /**
     * A fixed remote image address, passed to DrawImageActivity both by the tap handler and by
     * fragmentAdClose.
     */
    private String imageUrl = "https://gss0.baidu.com/9vo3dSag_xI4khGko9WTAnF6hhy/zhidao/wh%3D450%2C600/sign=0522dd202e2eb938ec3872f6e052a903/21a4462309f79052c9e799ff0df3d7ca7acbd573.jpg";
    private String[] types = new String[]{"线稿", "插画", "水墨画", "漫画", "油画"};

    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.Hb_1)
    ImageView Hb1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pt_1;
    }

    @Override
    protected void init() {

        // No ad is shown first here: the tap opens the viewer directly.
        Hb1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DrawImageActivity.Companion.show(mContext, imageUrl);
            }
        });
        showFeedAd(flFeed);
    }

    @Override
    protected void fragmentAdClose() {
        // Posted, so the launch runs on the main thread after the close callback. imageUrl is
        // never empty here, so every ad close opens the viewer.
        flFeed.post(() -> {
            if (!TextUtils.isEmpty(imageUrl)) {
                DrawImageActivity.Companion.show(mContext, imageUrl);
            }
        });
    }
}
