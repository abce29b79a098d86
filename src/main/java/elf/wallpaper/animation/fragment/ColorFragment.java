/*
 * Shows a two-column grid of color cards and four buttons, and puts a video ad in front of each
 * action. A card tap stores its color in selectedColor, and a button tap stores its number in
 * clickFun. Both then call showVideoAd. When the ad closes, fragmentAdClose opens ColorActivity
 * with the button number, or else copies the color. It then clears both fields, so each ad close
 * acts at most once.
 */
package elf.wallpaper.animation.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import elf.wallpaper.animation.App;
import elf.wallpaper.animation.R;
import elf.wallpaper.animation.activity.ColorActivity;
import elf.wallpaper.animation.ad.AdFragment;
import elf.wallpaper.animation.adapter.ColorCardAdapter;
import elf.wallpaper.animation.decoration.GridSpaceItemDecoration;
import elf.wallpaper.animation.entity.ColorModel;

public class ColorFragment extends AdFragment {

    private ColorCardAdapter colorAdapter;
    /**
     * -1 means no button is pending, and 1 to 4 name the tapped button. This field is checked
     * before selectedColor, so a pending button wins if both are set.
     */
    private int clickFun = -1;
    private String selectedColor;

    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.rv)
    RecyclerView rv;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_color;
    }

    @Override
    protected void init() {
        showFeedAd(flFeed);

        rv.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Both spacing values are 20 dp converted to pixels for the current density. The first
        // argument matches the span count of 2.
        rv.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(mContext, 20), QMUIDisplayHelper.dp2px(mContext, 20)));
        colorAdapter = new ColorCardAdapter(ColorModel.getColors(), new ColorCardAdapter.ClickColorListener() {
            @Override
            public void copyColor(String color) {
                selectedColor = color;
                showVideoAd();
            }
        });
        rv.setAdapter(colorAdapter);
    }

    @OnClick({R.id.qib1, R.id.qib2, R.id.qib3, R.id.qib4})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.qib1:
                clickFun = 1;
                break;
            case R.id.qib2:
                clickFun = 2;
                break;
            case R.id.qib3:
                clickFun = 3;
                break;
            case R.id.qib4:
                clickFun = 4;
                break;
        }
        showVideoAd();
    }

    @Override
    protected void fragmentAdClose() {
        // Posted to the view's queue, so the follow-up runs on the main thread after the ad-close
        // callback has returned.
        flFeed.post(() -> {
            if (clickFun != -1) {
                ColorActivity.start(mContext, clickFun);
            } else if (selectedColor != null) {
                App.getContext().copyText(selectedColor);
            }
            // Both fields are reset after every close, even when nothing ran, so a later ad close
            // cannot repeat an old action.
            selectedColor = null;
            clickFun = -1;
        });
    }
}
