/*
 * A settings page that shows a feed ad, a notice switch and links to the advice, policy, user
 * agreement and provider pages. The switch icon follows TTAdManagerHolder.getNoticeState, both in
 * init and after every tap. Each tap flips the stored state through updateNotice and confirms it
 * with a toast. All taps go through viewClick and are routed by view id.
 */
package elf.wallpaper.animation.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import elf.wallpaper.animation.R;
import elf.wallpaper.animation.activity.AdviceActivity;
import elf.wallpaper.animation.activity.PrivacyActivity;
import elf.wallpaper.animation.activity.ProviderActivity;
import elf.wallpaper.animation.ad.AdFragment;
import elf.wallpaper.animation.ad.TTAdManagerHolder;

public class MineFragment extends AdFragment {

    /**
     * Passed as it is to ProviderActivity.showDetail. Nothing in this class assigns it.
     */
    private String provider = "";

    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(xdj.nmirkl.zbhkh.R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.tv_provider)
    TextView tvProvider;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void init() {
        topBar.setTitle("我的").setTextColor(Color.BLACK);

        // Sets the icon from the saved state, so it is correct before any tap.
        if (TTAdManagerHolder.getNoticeState()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }

        showFeedAd(flFeed);
    }

    @OnClick({R.id.qib_advice, R.id.qib_private, R.id.qib_user, R.id.qib_user_notice, R.id.tv_provider})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.qib_advice:
                startActivity(new Intent(mActivity, AdviceActivity.class));
                break;
            case R.id.qib_user_notice:
                // Reads the current state and writes its opposite, so the icon, the saved value
                // and the toast all follow one flip. For example, a true state becomes false and
                // shows the closed icon.
                if (TTAdManagerHolder.getNoticeState()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    TTAdManagerHolder.updateNotice(false);
                    Toast.makeText(mActivity, "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    TTAdManagerHolder.updateNotice(true);
                    Toast.makeText(mActivity, "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.qib_private:
                // Both policy rows open PrivacyActivity and differ only in the constant passed.
                PrivacyActivity.showRule(mActivity, PrivacyActivity.ShowPolicy);
                break;
            case R.id.qib_user:
                PrivacyActivity.showRule(mActivity, PrivacyActivity.ShowUserAgreement);
                break;
            case R.id.tv_provider:
                ProviderActivity.showDetail(mActivity, provider);
                break;
        }
    }
}
