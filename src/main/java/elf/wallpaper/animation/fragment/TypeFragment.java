/*
 * Shows wallpaper categories: a horizontal strip of the first eight KeyboardModel entries, a row
 * of category tabs, a two-column grid of the remaining entries, two action buttons and a feed ad.
 * Image taps and button taps record the request in selectedPath or clickFun and call showVideoAd.
 * fragmentAdClose reads that state to preview the image, launch the media picker or open
 * WorkActivity, then resets it. Image taps first need storage permission and otherwise show an
 * explanation dialog. Picked pictures come back through the launcher registered in onAttach and go
 * on to GifEditorActivity.
 */
package elf.wallpaper.animation.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.quexin.pickmedialib.MediaModel;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;

import elf.wallpaper.animation.R;
import elf.wallpaper.animation.activity.GifEditorActivity;
import elf.wallpaper.animation.activity.WorkActivity;
import elf.wallpaper.animation.ad.AdFragment;
import elf.wallpaper.animation.adapter.CheckAdapter;
import elf.wallpaper.animation.adapter.TypeChildAdapter;
import elf.wallpaper.animation.adapter.TypeHorAdapter;
import elf.wallpaper.animation.decoration.GridSpaceItemDecoration;
import elf.wallpaper.animation.entity.GifPicModel;
import elf.wallpaper.animation.entity.KeyboardModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class TypeFragment extends AdFragment {

    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.checkList)
    RecyclerView checkList;


    private TypeHorAdapter drawHorAdapter;
    private CheckAdapter checkAdapter;
    private TypeChildAdapter drawAdapter;

    /**
     * Registered in onAttach so it exists before the fragment starts, as the Activity Result API
     * requires; it is launched only from fragmentAdClose.
     */
    private ActivityResultLauncher<PickerMediaParameter> pickerMedia;

    private String selectedPath;
    private int pos = -1;
    /**
     * Id of the tapped action button, or -1 when the pending action is an image preview.
     */
    private int clickFun = -1;
    /**
     * Index of the selected category tab, 0 to 4, in the same order as types.
     */
    private int type = 0;
    private String[] types = {"动漫", "游戏", "极简", "个性", "可爱"};

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        pickerMedia = registerForActivityResult(new PickerMediaContract(), resutl -> {
            // Does nothing when the user cancels the picker.
            if (resutl.isPicker()) {
                ArrayList<GifPicModel> list = new ArrayList<>();
                for (MediaModel model : resutl.getResultData()) {
                    // Drops picked paths whose files do not exist. The resulting list may be empty
                    // and is still passed to GifEditorActivity.
                    if (new File(model.getPath()).exists()) {
                        list.add(new GifPicModel(model.getPath(), System.currentTimeMillis()));
                    }
                }
                GifEditorActivity.Companion.show(mContext, list, 1);
            }
        });
    }

    @Override
    protected void init() {

        rv1.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        // KeyboardModel.getData() must hold at least eight entries. The grid below starts at index
        // 8, so the strip and the grid do not overlap.
        drawHorAdapter = new TypeHorAdapter(KeyboardModel.getData().subList(0, 8));
        rv1.setAdapter(drawHorAdapter);
        drawHorAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectedPath = drawHorAdapter.getItem(position);
            // With permission held, the preview waits for the video ad. Without it, the dialog
            // offers the system permission page, and the tap has to be repeated afterwards.
            if (XXPermissions.isGranted(mActivity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                showVideoAd();
            } else {
                new QMUIDialog.MessageDialogBuilder(mContext)
                        .setTitle("使用该功能需要以下权限：")
                        .setMessage("存储权限/照片权限说明:用于在保存壁纸场景中读取和写入相册和文件内容")
                        .addAction("否", (dialog, index) -> dialog.dismiss())
                        .addAction("是", (dialog, index) -> {
                            XXPermissions.startPermissionActivity(mContext, "android.permission.WRITE_EXTERNAL_STORAGE");
                            dialog.dismiss();
                        })
                        .show();
            }
        });

        checkList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        checkAdapter = new CheckAdapter(Arrays.asList(types));
        checkList.setAdapter(checkAdapter);
        checkAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Moves the highlight first, then reloads the grid for the tapped category.
            checkAdapter.updateCheckPosition(position);
            type = position;
            SwitchData(type);
        });


        rv.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Two spans to match the grid; the 10 dp and 15 dp spacings are converted to pixels.
        rv.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(mContext, 10), QMUIDisplayHelper.dp2px(mContext, 15)));
        // These initial contents equal SwitchData(0), so category 0 shows before any tab is
        // tapped.
        drawAdapter = new TypeChildAdapter(KeyboardModel.getData().subList(8, KeyboardModel.getData().size()));
        rv.setAdapter(drawAdapter);
        drawAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectedPath = drawAdapter.getItem(position);
            if (XXPermissions.isGranted(mActivity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                showVideoAd();
            } else {
                new QMUIDialog.MessageDialogBuilder(mContext)
                        .setTitle("使用该功能需要以下权限：")
                        .setMessage("存储权限/照片权限说明:用于在保存壁纸场景中读取和写入相册和文件内容")
                        .addAction("否", (dialog, index) -> dialog.dismiss())
                        .addAction("是", (dialog, index) -> {
                            XXPermissions.startPermissionActivity(mContext, "android.permission.WRITE_EXTERNAL_STORAGE");
                            dialog.dismiss();
                        })
                        .show();
            }
        });

        showFeedAd(flFeed);
    }

    @OnClick({R.id.qib1, R.id.qib2})
    public void onClick(View view) {
        // The view id becomes the pending action that fragmentAdClose switches on. View ids differ
        // from -1, which marks an image preview.
        clickFun = view.getId();
        showVideoAd();
    }


    @Override
    protected void fragmentAdClose() {
        // Run the action that was pending when the ad was shown
        flFeed.post(() -> {
            // Example: tapping qib2 sets clickFun to R.id.qib2, so WorkActivity opens after the
            // ad. Tapping a strip or grid image leaves clickFun at -1, so selectedPath is
            // previewed.
            switch (clickFun) {
                case -1:
                    if (!TextUtils.isEmpty(selectedPath)) {
                        ImagePreview
                                .getInstance()
                                .setContext(requireContext())
                                .setImage(selectedPath)
                                .setShowCloseButton(true)
                                .setShowDownButton(true)
                                .start();
                    }
                    break;
                case R.id.qib1:
                    // Requests pictures only, with request code 1; the result arrives in the
                    // callback registered in onAttach.
                    pickerMedia.launch(new PickerMediaParameter().picture().requestCode(1));
                    break;
                case R.id.qib2:
                    startActivity(new Intent(mContext, WorkActivity.class));
                    break;
            }
            // Resets all pending state so a later ad close has no leftover action to run.
            selectedPath = null;
            pos = -1;
            clickFun = -1;
        });
    }

    /**
     * Maps a category index to grid data: 0 reuses the initial slice from index 8 onward, and 1 to
     * 4 use getData2 through getData5. Any other value leaves the grid unchanged.
     */
    private void SwitchData(int type) {
        switch (type) {
            case 0:
                drawAdapter.setNewInstance(KeyboardModel.getData().subList(8, KeyboardModel.getData().size()));
                break;
            case 1:
                drawAdapter.setNewInstance(KeyboardModel.getData2());
                break;
            case 2:
                drawAdapter.setNewInstance(KeyboardModel.getData3());
                break;
            case 3:
                drawAdapter.setNewInstance(KeyboardModel.getData4());
                break;
            case 4:
                drawAdapter.setNewInstance(KeyboardModel.getData5());
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_type;
    }
}
