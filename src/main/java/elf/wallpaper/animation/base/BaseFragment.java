/*
 * Base for fragments. onCreateView inflates the subclass's layout, binds ButterKnife views to it
 * and runs init before returning the view. initKotlinWidget runs only on the first onViewCreated
 * of each instance. It also offers one loading dialog and one auto-dismissing tip at a time,
 * EventBus registration on request that onDestroy undoes, and a hook for request code 1025
 * results.
 */
package elf.wallpaper.animation.base;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends QMUIFragment {
    /**
     * These are set each time onCreateView runs; the dialogs below call getActivity directly
     * instead.
     */
    protected FragmentActivity mActivity;
    protected Context mContext;
    /**
     * This turns false after the first onViewCreated, so later view creations on the same instance
     * skip initKotlinWidget.
     */
    private boolean isFirst = true;

    @Override
    protected View onCreateView() {
        mActivity = getActivity();
        mContext = getContext();
        // Inflating with no parent means layout attributes on the root element are not applied at
        // inflate time.
        View root = LayoutInflater.from(mActivity).inflate(getLayoutId(), null);
        ButterKnife.bind(this, root);
        // init runs inside onCreateView, so it sees bound views but runs before onViewCreated and
        // initKotlinWidget.
        init();
        return root;
    }

    @Override
    protected void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        if (isFirst) {
            initKotlinWidget();
            isFirst = false;
        }
    }

    protected void initKotlinWidget(){

    }

    protected abstract int getLayoutId();

    protected void init() {

    }

    //系统授权回调
    protected void turnSystemPermissionBack() {
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1025 reaches turnSystemPermissionBack.
        if (requestCode == 1025) {
            turnSystemPermissionBack();
        }
    }

    protected void registerEventBus() {
        // Repeated calls still register only once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering and cancelling both dialogs keeps none of them alive past the fragment.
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

    // -------------------------------------------------------------
    private QMUITipDialog loadingDialog;

    /**
     * 可点击消失的加载弹窗
     */
    protected void showLoading(String text) {
        // Replaces any current loading dialog. The builder uses the host activity, so the fragment
        // must be attached when this is called.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(text)
                .create();
        loadingDialog.show();
    }

    /**
     * 不可点击消失的加载弹窗
     */
    protected void showLoadingC(String text) {
        // Same as showLoading, but built with create(false), which the comment above marks as not
        // closable by tapping.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(text)
                .create(false);
        loadingDialog.show();
    }

    /**
     * 隐藏加载的弹窗
     */
    protected void hideLoading() {
        // Dismisses the dialog but keeps the instance; onDestroy cancels and clears it.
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
    protected void showErrorTip(View view, String word) {
        dismissTip();
        tipDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                .setTipWord(word)
                .create();
        tipDialog.show();
        // The dismiss is posted on the given view after the shared TIP_DURATION of 1000 ms.
        view.postDelayed(() -> dismissTip(), BaseActivity.TIP_DURATION);
    }

    /**
     * 展示成功的提示
     *
     * @param view  用来获取handler
     * @param word  弹窗文字内容
     */
    protected void showSuccessTip(View view, String word) {
        dismissTip();
        tipDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                .setTipWord(word)
                .create();
        tipDialog.show();
        view.postDelayed(() -> dismissTip(), BaseActivity.TIP_DURATION);
    }

    /**
     * 展示信息的提示
     *
     * @param view  用来获取handler
     * @param word  弹窗文字内容
     */
    protected void showNormalTip(View view, String word) {
        dismissTip();
        tipDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                .setTipWord(word)
                .create();
        tipDialog.show();
        view.postDelayed(() -> dismissTip(), BaseActivity.TIP_DURATION);
    }

    /**
     * 延迟关闭弹窗
     */
    private void dismissTip() {
        // A tip that is already closed is left alone.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }
}
