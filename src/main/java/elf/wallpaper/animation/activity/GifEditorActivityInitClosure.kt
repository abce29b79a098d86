/*
 * Frame list click handler. Tapping a frame other than the selected one first runs applyUpdate
 * with false. Only in its callback does it load that frame into the editor and move the selection
 * there.
 */
package elf.wallpaper.animation.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import elf.wallpaper.animation.entity.GifPicModel
import elf.wallpaper.animation.util.EditorApplyCallback

class GifEditorActivityInitClosure(private val activity: GifEditorActivity) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Tapping the frame that is already selected does nothing, so no apply pass runs.
        if (position != activity.gifAdapter.baseCheckPosition) {
            activity.applyUpdate(false, object : EditorApplyCallback {
                override fun onBack() {
                    val checkData: GifPicModel =
                        activity.gifAdapter.getItem(position)
                    activity.refreshImage(checkData.path)
                    activity.gifAdapter.updateCheckPosition(position)
                }
            })
        }
    }

}
