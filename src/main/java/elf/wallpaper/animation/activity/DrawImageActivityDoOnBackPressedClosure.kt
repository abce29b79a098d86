/*
 * A dialog action listener that only dismisses the dialog it was clicked in.
 */
package elf.wallpaper.animation.activity

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

internal object DrawImageActivityDoOnBackPressedClosure : QMUIDialogAction.ActionListener {
    override fun onClick(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
    }
}
