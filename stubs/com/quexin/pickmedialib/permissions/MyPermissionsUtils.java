// Stand-in for pickmedialib (com.quexin.pickmedialib, not served): only the members this app calls.
package com.quexin.pickmedialib.permissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;

public class MyPermissionsUtils {

    public interface PermissionsCallback {
        void onGranted();
    }

    public static void requestPermissions(Activity activity, String rationale, PermissionsCallback callback, String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.onGranted();
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage(rationale)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    PermissionFragment fragment = new PermissionFragment();
                    fragment.callback = callback;
                    ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                            .add(fragment, "MyPermissionsUtils").commitNow();
                    fragment.launcher.launch(permissions);
                })
                .show();
    }

    public static class PermissionFragment extends Fragment {
        PermissionsCallback callback;
        final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

        private void onResult(Map<String, Boolean> result) {
            if (result.isEmpty() || result.containsValue(false)) {
                Toast.makeText(getContext(), "权限被拒绝，无法继续操作", Toast.LENGTH_SHORT).show();
            } else if (callback != null) {
                callback.onGranted();
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
