/*
 * Builds the GIF from the editor's frame list on a background thread, then reports the result on
 * the UI thread. The overlay view is captured only while it is visible, and the delay comes from
 * the seek bar. On success the file is registered with the system media store and saved as a
 * model. EventBus then announces it, and the editor closes.
 */
package elf.wallpaper.animation.activity

import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import com.quexin.pickmedialib.MediaUtils
import elf.wallpaper.animation.R
import elf.wallpaper.animation.entity.MyModel
import elf.wallpaper.animation.entity.RefreshMainEvent
import elf.wallpaper.animation.util.ImageUtils
import elf.wallpaper.animation.util.gif.GifMake
import org.greenrobot.eventbus.EventBus

class GifEditorActivityExportClosure(private val activity: GifEditorActivity) : Runnable {

    override fun run() {
        val bitmap = if (activity.findViewById<View>(R.id.v_frame).visibility == View.VISIBLE) {
            ImageUtils.getViewBitmap(activity.findViewById(R.id.v_frame))
        } else null
        val paths = activity.gifAdapter.data
        // The delay is the seek bar progress plus 50, so progress 0 passes 50 and progress 100
        // passes 150. The canvas colour and size come from the activity.
        val path = GifMake.createGif(
            paths,
            bitmap,
            activity.findViewById<SeekBar>(R.id.sb_editor).progress + 50,
            activity.canvasBg,
            activity.gifWidth,
            activity.gifHeight
        )
        Thread.sleep(500)
        // Result handling shows tips and toasts and finishes the activity, so it runs on the UI
        // thread. A null or empty path counts as a failure, and the editor stays open.
        activity.runOnUiThread {
            if (path.isNullOrEmpty()) {
                activity
                    .showErrorTip(activity.findViewById(R.id.topBar), "导出失败，请检查图片是否异常！")
            } else {
                MediaUtils.refreshSystemMedia(activity, path)
                val model = MyModel()
                model.img = path
                model.save()
                Toast.makeText(activity, "导出成功~", Toast.LENGTH_SHORT).show()
                //刷新主页
                EventBus.getDefault().post(RefreshMainEvent())
                activity.finish()
            }
        }
    }

}
