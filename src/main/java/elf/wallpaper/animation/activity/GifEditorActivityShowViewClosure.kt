/*
 * Implements the editor apply callback so that, on back, the given view slides in from the bottom
 * over 200 ms with a follow-up animation closure.
 */
package elf.wallpaper.animation.activity

import android.view.View
import com.qmuiteam.qmui.util.QMUIDirection
import com.qmuiteam.qmui.util.QMUIViewHelper
import elf.wallpaper.animation.util.EditorApplyCallback

internal class GifEditorActivityShowViewClosure(val activity: GifEditorActivity, val view: View): EditorApplyCallback {

    override fun onBack() {
        QMUIViewHelper.slideIn(view, 200, GifEditorActivityShowViewAnimationClosure(activity, view), true, QMUIDirection.BOTTOM_TO_TOP)
    }

}
