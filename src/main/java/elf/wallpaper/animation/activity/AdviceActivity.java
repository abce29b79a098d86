/*
 * Feedback screen with two text fields and a submit button. init sets the top bar's title and a
 * back button, and the submit click handler checks both fields, closing the screen only when at
 * least one of them holds text.
 */
package elf.wallpaper.animation.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import elf.wallpaper.animation.R;
import elf.wallpaper.animation.ad.AdActivity;

public class AdviceActivity extends AdActivity {

    @BindView(xdj.nmirkl.zbhkh.R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.etContent2)
    EditText etContent2;

    @Override
    protected void init() {
        topBar.setTitle("意见反馈").setTextColor(Color.BLACK);
        QMUIAlphaImageButton ibBack = topBar.addLeftImageButton(R.mipmap.icon_black_back, R.id.top_bar_left_image);
        ibBack.setContentDescription("返回");
        ibBack.setOnClickListener((view) -> finish());
    }

    @OnClick({R.id.btnSubmit})
    public void onViewClick(View view) {
        if (view.getId() == R.id.btnSubmit) {
            String content1 = etContent.getText().toString();
            String content2 = etContent2.getText().toString();
            // Both fields are trimmed, so input made only of spaces counts as empty; e.g. "  " in
            // one field and "" in the other shows the empty-input toast and keeps the screen open,
            // while a single "a" in either field is enough to show the success toast and close it.
            if (content1.trim().isEmpty() && content2.trim().isEmpty()) {
                Toast.makeText(mActivity, "未输入内容", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mActivity, "提交成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_advice;
    }
}
