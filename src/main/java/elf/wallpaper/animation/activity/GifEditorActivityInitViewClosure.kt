/*
 * Opens GifFrameActivity with a copy of the current frame list. When it returns RESULT_OK with a
 * non-empty list under the same extra key, that list replaces the adapter data. The first frame is
 * then selected and the list scrolled to the top. The canvas is redrawn and the timing
 * recalculated.
 */
package elf.wallpaper.animation.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import elf.wallpaper.animation.R
import elf.wallpaper.animation.entity.GifPicModel

class GifEditorActivityInitViewClosure(private val activity: GifEditorActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val intent = Intent(activity, GifFrameActivity::class.java)
        intent.putExtra(
            "paramsImageList",
            ArrayList(activity.gifAdapter.data)
        )
        // The result callback is registered on each click under the fixed key paramsImageList and
        // launched at once.
        activity.activityResultRegistry.register(
            "paramsImageList", ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == Activity.RESULT_OK && it.data != null) {
                val list = it.data!!.getParcelableArrayListExtra<GifPicModel>("paramsImageList")
                // A non-OK result, missing data, or an empty list leaves the current frames and
                // selection untouched.
                if (!list.isNullOrEmpty()) {
                    // The selection is reset to 0 before the new list is set, so it never points
                    // past the end of a shorter list.
                    activity.gifAdapter.updateCheckPosition(0)
                    activity.gifAdapter.setNewInstance(list)
                    activity.findViewById<RecyclerView>(R.id.recycler_gif)
                        .scrollToPosition(0)
                    activity.refreshCanvasImage(true)
                    activity.calcTime()
                }
            }
        }
            .launch(intent)
    }

}
