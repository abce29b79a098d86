// Stand-in for NiceVideoPlayer (com.video.playerplug, not served): only the members this app calls, playing through android.media.MediaPlayer.
package com.video.playerplug;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class TxVideoPlayerController extends NiceVideoPlayerController {
    private final TextView titleView;
    private final TextView stateView;
    private final TextView fullScreenView;

    public TxVideoPlayerController(Context context) {
        super(context);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        titleView = createText(context, padding);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        stateView = createText(context, padding);
        addView(stateView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        fullScreenView = createText(context, padding);
        addView(fullScreenView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        fullScreenView.setOnClickListener(v -> {
            if (!mNiceVideoPlayer.exitFullScreen()) {
                mNiceVideoPlayer.enterFullScreen();
            }
        });
        // In this stub, a tap anywhere on the controller toggles play and pause; in the library, a
        // tap on the controller shows or hides its top and bottom bars, and playback starts from
        // its centre button.
        setOnClickListener(v -> {
            if (mNiceVideoPlayer.isPlaying()) {
                mNiceVideoPlayer.pause();
            } else {
                mNiceVideoPlayer.start();
            }
        });
    }

    private static TextView createText(Context context, int padding) {
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(15);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        switch (playState) {
            case NiceVideoPlayer.STATE_PREPARING:
                stateView.setText("正在准备...");
                break;
            case NiceVideoPlayer.STATE_PLAYING:
                stateView.setText("");
                break;
            case NiceVideoPlayer.STATE_PAUSED:
                stateView.setText("已暂停，点击继续播放");
                break;
            case NiceVideoPlayer.STATE_COMPLETED:
                stateView.setText("播放完成，点击重新播放");
                break;
            case NiceVideoPlayer.STATE_ERROR:
                stateView.setText("播放出错，点击重试");
                break;
            default:
                stateView.setText("点击播放");
                break;
        }
        fullScreenView.setText(mNiceVideoPlayer != null && mNiceVideoPlayer.isFullScreen() ? "退出全屏" : "全屏");
    }
}
