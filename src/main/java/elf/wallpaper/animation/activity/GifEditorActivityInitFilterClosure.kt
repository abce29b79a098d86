/*
 * Close handler for the filter panel. When a filter other than position 0 is selected, it resets
 * the filter list to position 0 and commits the image view. A worker thread then saves the image
 * view's bitmap as a JPG under the cache temp path. On the UI thread, the selected frame is
 * replaced with that file, shown, and the panel hides. With position 0 already selected, it only
 * scrolls back and hides the panel.
 */
package elf.wallpaper.animation.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zero.magicshow.core.widget.MagicImageView
import elf.wallpaper.animation.App
import elf.wallpaper.animation.R
import elf.wallpaper.animation.adapter.FilterAdapter
import elf.wallpaper.animation.entity.GifPicModel
import elf.wallpaper.animation.util.ImageUtils

class GifEditorActivityInitFilterClosure(
    private val activity: GifEditorActivity,
    private val filterAdapter: FilterAdapter
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Position 0 counts as the no-change case. Any other position leads to a save and a frame
        // replacement.
        if (filterAdapter.baseCheckPosition != 0) {
            filterAdapter.updateCheckPosition(0)
            activity.findViewById<RecyclerView>(R.id.recycler_filter).scrollToPosition(0)
            activity.findViewById<MagicImageView>(R.id.magic_image_view).commit()
            // The loading tip stays up until the UI-thread block below hides it, about one second
            // plus the save time.
            activity.showLoadingC("应用中...")
            Thread {
                Thread.sleep(1000)
                val path = ImageUtils.saveBitmapJPG(
                    activity,
                    activity.findViewById<MagicImageView>(R.id.magic_image_view)
                        .originBitmap,
                    App.getContext().cacheTempPath
                )
                println(path)
                activity.runOnUiThread {
                    activity.hideLoading()
                    activity.gifAdapter.updateCheckData(
                        GifPicModel(path, System.currentTimeMillis())
                    )
                    activity.refreshImage(path)
                    activity.hideView(activity.findViewById(R.id.cl_editor_filter))
                }
            }.start()
        } else {
            // Both branches leave the filter list scrolled to position 0 before the panel hides.
            activity.findViewById<RecyclerView>(R.id.recycler_filter).scrollToPosition(0)
            activity.hideView(activity.findViewById(R.id.cl_editor_filter))
        }
    }

}
