/*
 * Sets the shared flag to true when the dialog closes, which ends the preview loop watching it.
 */
package elf.wallpaper.animation.activity

import android.content.DialogInterface
import java.util.concurrent.atomic.AtomicReference

class GifEditorActivityShowGifDismissClosure(private val isDismiss: AtomicReference<Boolean?>) :
    DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        isDismiss.set(true)
    }

}
