/*
 * Shows an article whose HTML Util.getStringFromAssets reads from the path in an ArticleModel
 * extra. A background thread rewrites the markup with Jsoup: it resizes images, disables links and
 * removes elements of class reply-read. The result is then loaded into the web view from the UI
 * thread, with a loading indicator shown in between.
 */
package elf.wallpaper.animation.activity;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import elf.wallpaper.animation.ad.AdActivity;
import elf.wallpaper.animation.entity.ArticleModel;
import elf.wallpaper.animation.util.Util;
import elf.wallpaper.animation.view.ProgressWebView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import xdj.nmirkl.zbhkh.R;

public class DetailActivity extends AdActivity {

    public static void showDetail(Context context, ArticleModel model) {
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(elf.wallpaper.animation.R.id.webView)
    ProgressWebView webView;

    @Override
    protected int getContentViewId() {
        return elf.wallpaper.animation.R.layout.activity_detail;
    }

    @Override
    protected void init() {
        topBar.addLeftBackImageButton().setOnClickListener((v) -> finish());
        ArticleModel model = (ArticleModel) getIntent().getSerializableExtra("model");
        topBar.setTitle(model.title);
        // The content is read on the calling thread before getArticle starts its worker; only the
        // parsing and rewriting run in the background.
        String content = Util.getStringFromAssets(model.filePath);
        getArticle(content);
    }

    private void getArticle(String content) {
        showLoading("加载中...");
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Document document = Jsoup.parse(content);
                    Elements element = document.getElementsByTag("img");
                    for (Element e : element) {
                        e.removeAttr("style");
                        e.attr("width", "100%").attr("height", "auto");
                    }
                    Elements elements = document.getElementsByTag("a");
                    for (Element e : elements) {
                        e.removeAttr("href");
                    }
                    // getElementsByClass returns an empty collection when nothing matches, and
                    // remove on it then changes nothing.
                    Elements read = document.getElementsByClass("reply-read");
                    if (read != null) {
                        read.remove();
                    }
                    // finalResult is effectively final, so the posted Runnable can capture it.
                    String finalResult = document.html();
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            webView.loadDataWithBaseURL(null, finalResult, "text/html", "utf-8", null);
                        }
                    });
                } catch (Exception e) {
                    // Any failure while parsing or rewriting ends up here. The error tip is shown
                    // on the UI thread and, unlike on success, no HTML is loaded.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            showErrorTip(topBar, "加载失败，请重试！");
                        }
                    });
                }
            }
        }.start();
    }

}
