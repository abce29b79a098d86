/*
 * Confirm handler for the adjust panel. If adjustments were made, it commits the image view and
 * shows a loading tip. A worker thread then saves the adjusted bitmap as a JPG under the cache
 * temp path. Back on the UI thread, the selected frame is replaced with that file, shown, and the
 * panel hides. Without adjustments it only hides the panel.
 */
package elf.wallpaper.animation.activity

import android.view.View
import com.zero.magicshow.core.widget.MagicImageView
import elf.wallpaper.animation.App
import elf.wallpaper.animation.R
import elf.wallpaper.animation.entity.GifPicModel
import elf.wallpaper.animation.util.ImageUtils

class GifEditorActivityInitAdjustClosure(private val activity: GifEditorActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (activity.isAdjust()) {
            activity.findViewById<MagicImageView>(R.id.magic_image_view).commit()
            activity.showLoadingC("应用中...")
            Thread {
                // The bitmap is read only after the one-second pause that follows commit().
                Thread.sleep(1000)
                val path = ImageUtils.saveBitmapJPG(
                    activity,
                    activity.findViewById<MagicImageView>(R.id.magic_image_view)
                        .originBitmap,
                    App.getContext().cacheTempPath
                )
                println(path)
                // The adapter and views are touched only inside runOnUiThread, never on the worker
                // thread.
                activity.runOnUiThread {
                    activity.hideLoading()
                    activity.gifAdapter.updateCheckData(
                        GifPicModel(path, System.currentTimeMillis())
                    )
                    activity.refreshImage(path)
                    activity.hideView(activity.findViewById(R.id.cl_editor_adjust))
                }
            }.start()
        } else {
            activity.hideView(activity.findViewById(R.id.cl_editor_adjust))
        }
    }

}
