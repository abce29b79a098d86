/*
 * Fragment that shows a feed ad and a list of articles read from a local database by SQLdm. The
 * list is queried on a worker thread and handed to the adapter on the UI thread. Tapping an item
 * stores it and shows a video ad, and when that ad closes the stored item opens in
 * DbDetailActivity.
 */
package elf.wallpaper.animation.activity;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import elf.wallpaper.animation.R;
import elf.wallpaper.animation.ad.AdFragment;
import elf.wallpaper.animation.adapter.ArticleAdapter;
import elf.wallpaper.animation.entity.DataModel;
import elf.wallpaper.animation.util.SQLdm;

import java.util.List;

public class ArticleFrament extends AdFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    private ArticleAdapter articleAdapter;
    private List<DataModel> data;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article;
    }

    @Override
    protected void init() {
        showFeedAd(flFeed);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        articleAdapter = new ArticleAdapter();
        rv.setAdapter(articleAdapter);
        articleAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped item is kept in a field because the detail screen opens only later, from
            // fragmentAdClose, not from this listener.
            model = articleAdapter.getItem(position);
            showVideoAd();
        });
        loadData();
    }

    private int clickPos = -1;
    private DataModel model;

    @Override
    protected void fragmentAdClose() {
        // Posting on flFeed runs the navigation on the UI thread. model is cleared afterwards, so
        // an ad that closes without a new tap opens nothing.
        flFeed.post(() -> {
            if (model != null) {
                DbDetailActivity.showDetail(mContext, model);
            }
            model = null;
        });
    }

    private void loadData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<DataModel> dataModels = SQLdm.queryWayData();
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        articleAdapter.setNewInstance(dataModels);
                    }
                });
            }
        }).start();
    }

}
