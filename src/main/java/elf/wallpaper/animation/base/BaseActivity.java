/*
 * Base for activities. onCreate sets the status bar mode, the entry animation and the layout,
 * binds ButterKnife views, and then hands off to the subclass's init. It also gives subclasses one
 * loading dialog and one short-lived tip dialog at a time, EventBus registration on request that
 * onDestroy undoes, a hook for request code 1025 results, and a matching exit animation on finish.
 */
package elf.wallpaper.animation.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import elf.wallpaper.animation.R;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends QMUIActivity {
    /**
     * Both hold this activity once onCreate has run and are null before that.
     */
    public BaseActivity mActivity;
    public Context mContext;
    /**
     * Milliseconds a tip stays up before its delayed dismiss; the fragment base reuses this value.
     */
    public static final int TIP_DURATION = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar text colour follows isStatusTextBlack, which returns true, meaning dark
        // text, unless a subclass overrides it.
        if (isStatusTextBlack()) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }
        mContext = this;
        mActivity = this;
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        // This hook runs before the layout is set, so subclasses can act on the window first.
        setContentViewBefore();
        setContentView(getContentViewId());
        // Binding must follow setContentView so the annotated views exist, and init comes last so
        // subclasses see bound views.
        ButterKnife.bind(this);

        init();
    }

    protected void setContentViewBefore() {

    }

    /**
     * 是否状态栏文字变黑，默认黑色
     */
    protected boolean isStatusTextBlack() {
        return true;
    }

    /**
     * 获取设置的布局
     */
    protected abstract int getContentViewId();

    /**
     * 初始化
     */
    protected abstract void init();

    //系统授权回调
    protected void turnSystemPermissionBack() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1025 reaches the turnSystemPermissionBack hook; other codes get just
        // the default handling.
        if (requestCode == 1025) {
            turnSystemPermissionBack();
        }
    }

    /**
     * The isRegistered check makes repeated calls harmless, since EventBus throws when the same
     * object registers twice.
     */
    protected void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters whether or not registerEventBus was ever called, and then cancels and drops
        // both dialogs so neither outlives the activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }


    @Override
    public void finish() {
        super.finish();
        //返回时的转场动画
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    // -------------------------------------------------------------
    private QMUITipDialog loadingDialog;

    /**
     * 可点击消失的加载弹窗
     */
    protected void showLoading(String text) {
        // Hiding first keeps only one loading dialog on screen. hideLoading only dismisses it, and
        // this line then overwrites the reference.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(text)
                .create();
        loadingDialog.show();
    }

    /**
     * 不可点击消失的加载弹窗
     */
    public void showLoadingC(String text) {
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(text)
                .create(false);
        loadingDialog.show();
    }

    /**
     * 隐藏加载的弹窗
     */
    public void hideLoading() {
        // Does nothing if no loading dialog was ever shown. The instance is kept until it is
        // replaced or onDestroy clears it.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    // -------------------------------------------------------------
    private QMUITipDialog tipDialog;

    /**
     * 展示错误的提示
     *
     * @param view  用来获取handler
     * @param word  弹窗文字内容
     */
    public void showErrorTip(View view, String word) {
        dismissTip();
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                .setTipWord(word)
                .create();
        tipDialog.show();
        // The view only supplies a message queue for the dismiss that runs TIP_DURATION later.
        view.postDelayed(() -> dismissTip(), TIP_DURATION);
    }

    /**
     * 展示成功的提示
     *
     * @param view  用来获取handler
     * @param word  弹窗文字内容
     */
    protected void showSuccessTip(View view, String word) {
        dismissTip();
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                .setTipWord(word)
                .create();
        tipDialog.show();
        view.postDelayed(() -> dismissTip(), TIP_DURATION);
    }

    /**
     * 展示信息的提示
     *
     * @param view  用来获取handler
     * @param word  弹窗文字内容
     */
    protected void showNormalTip(View view, String word) {
        dismissTip();
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                .setTipWord(word)
                .create();
        tipDialog.show();
        view.postDelayed(() -> dismissTip(), TIP_DURATION);
    }

    /**
     * 展示无图标的提示
     *
     * @param view  用来获取handler
     * @param word  弹窗文字内容
     */
    protected void showNoIconTip(View view, String word) {
        dismissTip();
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_NOTHING)
                .setTipWord(word)
                .create();
        tipDialog.show();
        view.postDelayed(() -> dismissTip(), TIP_DURATION);
    }

    /**
     * 延迟关闭弹窗
     */
    private void dismissTip() {
        // The isShowing check makes the delayed dismiss do nothing if the tip is already gone.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }
}
