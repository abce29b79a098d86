/*
 * Lists drawing videos in a single-column list and plays the tapped one after a video ad. init
 * loads every entry from an asset JSON file through DataUtil, then SwitchData fills the adapter
 * with a slice chosen by clickType. A tap stores the item in model and calls showVideoAd.
 * fragmentAdClose then plays model's url with its title and clears it.
 */
package elf.wallpaper.animation.fragment;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import elf.wallpaper.animation.R;
import elf.wallpaper.animation.activity.VideoPlayer;
import elf.wallpaper.animation.ad.AdFragment;
import elf.wallpaper.animation.adapter.CheckAdapter;
import elf.wallpaper.animation.adapter.TypeHorAdapter;
import elf.wallpaper.animation.adapter.VideoAdapter;
import elf.wallpaper.animation.entity.VideoModel;
import elf.wallpaper.animation.util.DataUtil;

import java.util.List;

public class Pt_3_1Fragment extends AdFragment {

    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.rv)
    RecyclerView rv;


    private VideoAdapter videoAdapter;
    private TypeHorAdapter drawHorAdapter;
    private CheckAdapter checkAdapter;

    private int pos = -1;
    private VideoModel model;
    private int clickFun = -1;
    private int clickType = 0;
    private String[] types = {"热门视频", "绘画技巧", "绘画教学"};
    private List<VideoModel> models;
    private List<VideoModel> data;


    @Override
    protected void init() {
        // The full list is read once here; SwitchData only takes slices of it.
        models = DataUtil.getVideo(mContext, "json/绘画基础.json");
        rv.setLayoutManager(new GridLayoutManager(mContext, 1));
        // The adapter starts empty and receives its items asynchronously from SwitchData.
        videoAdapter = new VideoAdapter(null);
        rv.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener((adapter, view, position) -> {
            model = videoAdapter.getItem(position);
            showVideoAd();
        });
        // clickType is 0 at this point, so the first 20 videos are shown.
        SwitchData(clickType);

        showFeedAd(flFeed);
    }


    @Override
    protected void fragmentAdClose() {
        flFeed.post(() -> {
            if (model != null) {
                VideoPlayer.playVideo(mContext, model.title, model.url);
            }
            model = null;
        });
    }

    /**
     * Picks a slice on a worker thread and hands it to the adapter on the UI thread. Type 0 gives
     * indices 0 to 19, type 1 gives 10 to 19 and type 2 gives 20 to 34. For type 2, models needs
     * at least 35 entries or subList throws; any other type leaves data unchanged.
     */
    private void SwitchData(int type) {

        new Thread(() -> {
            switch (type) {
                case 0:
                    data = models.subList(0,20);
                    break;
                case 1:
                    data = models.subList(10,20);
                    break;
                case 2:
                    data = models.subList(20,35);
                    break;

            }
            // Adapter updates must happen on the UI thread, hence runOnUiThread.
            mActivity.runOnUiThread(() -> videoAdapter.setNewInstance(data));
        }).start();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pt_3_1;
    }
}
