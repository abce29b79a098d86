/*
 * Plays a GIF preview in a dialog. Each frame path is loaded into the dialog's ImageView in turn
 * on the UI thread, with a wait between frames. This repeats until the shared flag turns true when
 * the dialog is dismissed.
 */
package elf.wallpaper.animation.activity

import android.app.Dialog
import android.widget.ImageView
import android.widget.SeekBar
import com.bumptech.glide.Glide
import elf.wallpaper.animation.R
import java.util.concurrent.atomic.AtomicReference

class GifEditorActivityShowGifClosure(
    val activity: GifEditorActivity,
    private val isDismiss: AtomicReference<Boolean?>,
    val dialog: Dialog
) : Runnable {

    override fun run() {
        // The flag is checked only after a full pass over the frames.
        while (isDismiss.get() != true) {
            activity.gifAdapter.data.forEach {
                activity.runOnUiThread {
                    Glide.with(activity)
                        .load(it.path)
                        .placeholder(dialog.findViewById<ImageView>(R.id.iv_gif).drawable)
                        .into(dialog.findViewById<ImageView>(R.id.iv_gif))
                }
                // The wait is progress plus 50 ms, so progress 100 gives 150 ms. It is read per
                // frame, so seek bar changes take effect live.
                Thread.sleep(activity.findViewById<SeekBar>(R.id.sb_editor).progress + 50L)
            }
        }
    }

}
