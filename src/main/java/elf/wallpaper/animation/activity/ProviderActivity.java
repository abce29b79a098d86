/*
 * Runs a registration-number lookup and shows the result. init copies the "provider" extra into
 * the search box and queries at once. The search button re-reads the box, resets the retry counter
 * and queries again. getProvider posts a form request, turns the reply into a ProviderModel and
 * writes five formatted fields in blue, or a red failure message. onError repeats the request
 * until three attempts have failed. searchProvider fetches a page with jsoup and renders matching
 * elements as HTML, posting the view update to the main thread.
 */
package elf.wallpaper.animation.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import elf.wallpaper.animation.R;
import elf.wallpaper.animation.ad.AdActivity;
import elf.wallpaper.animation.entity.ProviderModel;

import io.reactivex.rxjava3.observers.ResourceObserver;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import rxhttp.wrapper.param.RxHttp;

/**
 * 备案查询页面
 */
public class ProviderActivity extends AdActivity {
	@BindView(R.id.result)
	TextView result;
	@BindView(R.id.search)
	EditText search;
	@BindView(R.id.qib_search)
	QMUIAlphaImageButton qibSearch;
	@BindView(xdj.nmirkl.zbhkh.R.id.topBar)
    QMUITopBarLayout topBar;

	/**
	 * Holds the current query text. It is set from the intent extra on start and from the search
	 * box on each click, and appended to the request URL.
	 */
	private String provider = "";
	
	/**
	 * Counts attempts for the current query. Traced through onError: 1 fails → 2, 2 fails → 3, 3
	 * fails → toast, so three requests are made in all.
	 */
	private int loadCount=1;
	
	/**
	 * init reads the text back from the "provider" extra.
	 */
	public static void showDetail(Context context, String provider) {
		Intent intent = new Intent(context, ProviderActivity.class);
		intent.putExtra("provider", provider);
		context.startActivity(intent);
	}

    @Override
    protected int getContentViewId() {
        return R.layout.activity_provider;
    }

    @Override
    protected void init() {
		// If the extra is absent this is null, and the string concatenation in getProvider then
		// appends the text "null".
		provider = getIntent().getStringExtra("provider");
		search.setText(provider);

		topBar.setTitle("备案查询");
		topBar.addLeftBackImageButton().setOnClickListener(v -> finish());

		qibSearch.setOnClickListener(v -> {
			provider = search.getText().toString().trim();
			// Resetting the counter gives each new search its own three attempts.
			loadCount = 1;

			Thread thread = new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						getProvider();
					} catch (Exception e) {
						e.printStackTrace();
						hideLoading();
						showErrorTip(topBar, "查询失败，请重试！");
					}
				}
			});
			// runOnUiThread calls this Runnable's run on the main thread, so getProvider and its
			// catch run there.
			runOnUiThread(thread);
		});

		// Queries once on open with the value taken from the intent.
		getProvider();
    }

	private void searchProvider() throws IOException {
		// An empty or all-blank query stops here with a tip, posted to the main thread.
		if (TextUtils.isEmpty(provider)) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					showErrorTip(topBar, "请输入备案号");
				}
			});
			return;
		}

		Document doc = Jsoup.connect("https://api.leafone.cn/api/icp?type=6&&name=粤ICP备2023084307号-31A").get();
		Log.d("89757", "doc: " + doc);

		// Joins the HTML of every element with class serviceName into one string. That string is
		// later rendered by Html.fromHtml.
		String div = doc.getElementsByClass("serviceName").toString();
		Log.d("89757", "searchProvider: " + div);
		
		// The result view is updated via post, so the change runs on the main thread.
		topBar.post(new Runnable() {
			@Override
			public void run() {
				hideLoading();
				result.setText(Html.fromHtml(div));
			}
		});
	}

	final void getProvider() {
		showLoading("正在查询");
		// RxLife.toMain delivers the callbacks on the main thread and ties the subscription to
		// this activity. That is why the views are touched directly below.
		RxHttp.postForm("https://api.leafone.cn/api/icp?type=6&&name=" + provider)
				   .asClass(ProviderModel.class)
				   .to(RxLife.toMain(this))
				   .subscribe(new ResourceObserver<ProviderModel>() {
					   @Override
					   public void onNext(ProviderModel entity) {
						   hideLoading();
						   if (entity.getCode() == 200) {
							   Map<String, String> data = entity.getData();
							   if (data != null) {
								   try {
									   String list = data.get("list");
									   // The list arrives as a JSON array string. Removing the
									   // brackets turns a one-entry array like [{...}] into a
									   // single object for JSONObject.
									   list = list.replace("[", "").replace("]", "");

									   // getString throws JSONException when a key is missing.
									   // That path ends in the catch with a toast and leaves the
									   // earlier result text in place.
									   JSONObject root = new JSONObject(list);

									   StringBuilder builder = new StringBuilder();
									   builder.append("App名称: ")
											  .append(root.getString("serviceName"))
											  .append("\n\n")
											  .append("网站备案/许可证号:")
											  .append(root.getString("serviceLicence"))
											  .append("\n\n")
											  .append("主办单位名称:")
											  .append(root.getString("unitName"))
											  .append("\n\n")
											  .append("审核日期:")
											  .append(root.getString("updateRecordTime"))
											  .append("\n\n")
											  .append("主办单位性质:")
											  .append(root.getString("natureName"));

									   result.setText(builder.toString());
									   result.setTextColor(Color.parseColor("#2E00E5"));
								   } catch (JSONException e) {
									   e.printStackTrace();
									   showToast("查询失败，请稍候再试");
								   }
							   } else {
								   showToast("查询失败，请稍候再试");
								   result.setText("App未备案/备案号填写错误");
								   result.setTextColor(Color.parseColor("#FF0606"));
							   }
						   } else {
							   showToast("查询失败，请稍候再试");
							   result.setText("App未备案/备案号填写错误");
							   result.setTextColor(Color.parseColor("#FF0606"));
						   }
					   }

					   @Override
					   public void onError(Throwable throwable) {
						   hideLoading();
						   // Retries until loadCount passes 2. The final failure only shows a
						   // toast, and the result view is left unchanged.
						   if(loadCount>2){
							   showToast("查询失败，请稍候再试");
						   }
						   else{
							   loadCount++;
							   getProvider();
						   }
					   }

					   @Override
					   public void onComplete() {
						   hideLoading();
					   }
				   });
	}
}
