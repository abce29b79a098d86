// Stand-in for NiceVideoPlayer (com.video.playerplug, not served): only the members this app calls, playing through android.media.MediaPlayer.
package com.video.playerplug;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class NiceVideoPlayerController extends FrameLayout {
    protected NiceVideoPlayer mNiceVideoPlayer;

    public NiceVideoPlayerController(Context context) {
        super(context);
    }

    public void setNiceVideoPlayer(NiceVideoPlayer niceVideoPlayer) {
        mNiceVideoPlayer = niceVideoPlayer;
    }

    /**
     * 播放状态或全屏状态改变时调用
     */
    protected abstract void onPlayStateChanged(int playState);
}
