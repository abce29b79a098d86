/*
 * Animation listener used when an editor panel is shown. When the animation ends, it hides the
 * main editor bar and the export button, then prepares the panel that was shown. The graffiti
 * panel reveals the drawing view, the text and sticker panels hide it, and the adjust panel
 * switches the image view to the image-adjust filter. Other panels get no extra setup.
 */
package elf.wallpaper.animation.activity

import android.view.View
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import com.zero.magicshow.core.filter.utils.MagicFilterType
import com.zero.magicshow.core.widget.MagicImageView
import com.zero.magicshow.widget.GraffitiView
import elf.wallpaper.animation.R

class GifEditorActivityShowViewAnimationClosure(private val activity: GifEditorActivity, val view: View) :
    Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {
        // INVISIBLE keeps the layout space of the editor bar and export button, so the surrounding
        // layout does not shift.
        activity.findViewById<ConstraintLayout>(R.id.cl_editor).visibility = View.INVISIBLE
        activity.exportBtn.visibility = View.INVISIBLE
        if (view == activity.findViewById<ConstraintLayout>(R.id.cl_editor_graffiti)) {
            //显示涂鸦
            activity.findViewById<GraffitiView>(R.id.graffiti_view).visibility = View.VISIBLE
        } else if (view == activity.findViewById<ConstraintLayout>(R.id.cl_editor_text) || view == activity.findViewById<ConstraintLayout>(
                R.id.cl_editor_sticker
            )
        ) {
            //隐藏涂鸦
            if (activity.findViewById<GraffitiView>(R.id.graffiti_view).visibility == View.VISIBLE) {
                // GONE here, unlike INVISIBLE above, also frees the drawing view's layout space.
                activity.findViewById<GraffitiView>(R.id.graffiti_view).visibility = View.GONE
            }
        } else if (view == activity.findViewById<ConstraintLayout>(R.id.cl_editor_adjust)) {
            //重新渲染调整图片
            activity.findViewById<MagicImageView>(R.id.magic_image_view)
                .setFilter(MagicFilterType.IMAGE_ADJUST)
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {

    }

}
