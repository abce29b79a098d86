/*
 * Main screen with five bottom tabs, each showing one pre-created fragment in a pager that cannot
 * be swiped, plus optional ads. init builds the tabs, then the pages, and then links them with
 * setupWithViewPager, which needs both to exist. Tab i shows page i, so the two lists must keep
 * the same order and length. The view fields are injected by MainActivity_ViewBinding.
 */
package elf.wallpaper.animation;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import elf.wallpaper.animation.activity.ArticleFrament;
import elf.wallpaper.animation.ad.AdActivity;
import elf.wallpaper.animation.ad.AdConfig;
import elf.wallpaper.animation.ad.AdManager;
import elf.wallpaper.animation.base.BaseFragment;
import elf.wallpaper.animation.fragment.MineFragment;
import elf.wallpaper.animation.fragment.PtFragment;
import elf.wallpaper.animation.fragment.Pt_2Fragment;
import elf.wallpaper.animation.fragment.Pt_3_1Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends AdActivity {


    /**
     * Filled from activity_main by the generated binding. bannerView's id comes from the R class
     * of package xdj.nmirkl.zbhkh.
     */
    @BindView(R.id.pager)
    QMUIViewPager pager;
    @BindView(R.id.tabs)
    QMUITabSegment tabs;
    @BindView(xdj.nmirkl.zbhkh.R.id.bannerView)
    FrameLayout bannerView;
    /**
     * Pages in tab order: home, painting, teaching, tips, mine.
     */
    private ArrayList<BaseFragment> pages;
    private Map<String, Boolean> dialogMap = new HashMap<>();

    @Override
    protected void init() {
        // Fades this screen in and the previous one out.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        //tab
        initTabs();
        //page
        initPages();
        showDialogAd();
    }

    private void showDialogAd() {
        // The global ad switch suppresses both the video ad and the banner.
        if (AdConfig.adDisable) {
            return;
        }
        // The full-screen video ad loads only when vacation is 2, while the banner is shown
        // whenever ads are enabled.
        if (AdConfig.vacation == 2) {
            AdManager.getInstance().setActivity(this).loadFullVideoAd(false);
        }
        showSecondPage_OneBanner(bannerView);
    }

    private void initTabs() {
        // These shared settings stay on the builder, which is reused for every tab, and each tab
        // then sets only its icons and label.
        QMUITabBuilder builder = tabs.tabBuilder();
        builder.setTypeface(null, Typeface.DEFAULT_BOLD)

                .setSelectedIconScale(1f)
                .setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13))
                .setDynamicChangeIconColor(false);
        QMUITab tab = builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor))
                .setText("首页")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);
        QMUITab tab1 = builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor))
                .setText("绘画")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);
        QMUITab tab2 = builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor))
                .setText("教学")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);
        QMUITab tab3 = builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_sel))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_nor))
                .setText("技巧")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);
        QMUITab tab4 = builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_sel))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_nor))
                .setText("我的")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);
        // Adding order fixes tab positions, which must match the page order in initPages.
        tabs.addTab(tab);
        tabs.addTab(tab1);
        tabs.addTab(tab2);
        tabs.addTab(tab3);
        tabs.addTab(tab4);
        // Redraws the segment so the added tabs appear.
        tabs.notifyDataChanged();
    }



    private void initPages() {
        pages = new ArrayList<>();
        pages.add(new PtFragment());
        pages.add(new Pt_2Fragment());
        pages.add(new Pt_3_1Fragment());
        pages.add(new ArticleFrament());
        pages.add(new MineFragment());

        pager.setAdapter(new PageAdapter(getSupportFragmentManager(), pages));
        // With swiping off, pages change only through the tabs.
        pager.setSwipeable(false);
        // Passing false keeps the tabs built in initTabs instead of replacing them with adapter
        // page titles.
        tabs.setupWithViewPager(pager, false);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }


    /**
     * Serves the fixed fragment list by position. Positions run from 0 to list size minus 1, which
     * is 0 to 4 here.
     */
    private class PageAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> list;

        public PageAdapter(FragmentManager fm, List<BaseFragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }


        @Override
        public int getCount() {
            return list.size();
        }
    }
}
