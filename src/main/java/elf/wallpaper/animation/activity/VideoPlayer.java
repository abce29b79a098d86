/*
 * Plays one video in full screen with a top bar, taking the title and URL from the launching
 * intent. playVideo sets both extras, and initVideoPlayer reads them back, sets up the player and
 * its controller, and starts playback at once. The player is released on both onStop and
 * onDestroy, and Back leaves full screen before closing the page.
 */
package elf.wallpaper.animation.activity;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.video.playerplug.NiceVideoPlayer;
import com.video.playerplug.NiceVideoPlayerManager;
import com.video.playerplug.TxVideoPlayerController;

import elf.wallpaper.animation.ad.AdActivity;

import xdj.nmirkl.zbhkh.R;

public class VideoPlayer extends AdActivity {

    /**
     * Entry point for other screens. The "title" and "url" extra names must match the reads in
     * initVideoPlayer.
     */
    public static void playVideo(Context context, String title, String url) {
        Intent intent = new Intent(context, VideoPlayer.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @BindView(elf.wallpaper.animation.R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(elf.wallpaper.animation.R.id.video_player)
    NiceVideoPlayer videoPlayer;

    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @Override
    protected void init() {
        initVideoPlayer();
    }

    private void initVideoPlayer() {

        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        // The title appears both in the top bar and in the player's controller.
        topBar.setTitle(title);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());

        videoPlayer.setPlayerType(222);
        videoPlayer.setUp(url, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        // The controller is attached before start() so playback begins with its UI in place.
        videoPlayer.setController(controller);
        videoPlayer.start();
    }

    @Override
    protected void onDestroy() {
        // Releasing through the manager instance covers any player it holds.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    @Override
    protected void doOnBackPressed() {
        // The first Back press only leaves full screen, and a later one closes the page.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
            return;
        }
        super.doOnBackPressed();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releasing in onStop stops playback as soon as the page is hidden, not only when it is
        // destroyed.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    protected int getContentViewId()  {
        return  elf.wallpaper.animation.R.layout.activity_video_player;
    }
}
