/*
 * Dialog action listener that only dismisses its dialog, changing nothing else in the editor.
 */
package elf.wallpaper.animation.activity

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

object GifEditorActivityDoOnBackPressedClosure : QMUIDialogAction.ActionListener {
    override fun onClick(dialog: QMUIDialog, i: Int) {
        dialog.dismiss()
    }
}
