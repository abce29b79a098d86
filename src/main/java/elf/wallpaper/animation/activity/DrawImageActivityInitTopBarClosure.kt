/*
 * Click handler that puts the video ad behind storage access. If neither the all-files nor the
 * write-storage permission is granted, it asks for write permission with a rationale string and
 * shows the ad from the request's callback. Otherwise it shows the ad at once.
 */
package elf.wallpaper.animation.activity

import android.view.View
import com.hjq.permissions.XXPermissions
import com.quexin.pickmedialib.permissions.MyPermissionsUtils
import elf.wallpaper.animation.R

internal class DrawImageActivityInitTopBarClosure(private val instance: DrawImageActivity) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        if (!XXPermissions.isGranted(
                instance.mContext,
                "android.permission.MANAGE_EXTERNAL_STORAGE"
            ) && !XXPermissions.isGranted(
                instance.mContext,
                "android.permission.WRITE_EXTERNAL_STORAGE"
            )
        ) {
            MyPermissionsUtils.requestPermissions(
                instance.mActivity,
                instance.getString(R.string.permission_storage),
                { instance.showVideoAd() }, "android.permission.WRITE_EXTERNAL_STORAGE"
            )
        } else {
            instance.showVideoAd()
        }
    }
}
