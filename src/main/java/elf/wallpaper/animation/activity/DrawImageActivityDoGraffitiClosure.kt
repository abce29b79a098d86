/*
 * Bakes the freehand paint layer into the image, using the same mapping from the display matrix's
 * translation and scale as the text step. Then, on the UI thread, it shows the result, hides the
 * paint panel and closes the graffiti options panel.
 */
package elf.wallpaper.animation.activity

import android.graphics.Matrix
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.xinlan.imageeditlibrary.editimage.view.PaintView
import elf.wallpaper.animation.R

internal class DrawImageActivityDoGraffitiClosure(private val instance: DrawImageActivity) :
    () -> Unit {
    override fun invoke() {
        instance.loadCompose { canvas, m, resultBit ->
            val f = FloatArray(9)
            m.getValues(f)
            val dx = f[Matrix.MTRANS_X].toInt()
            val dy = f[Matrix.MTRANS_Y].toInt()
            val scale_x = f[Matrix.MSCALE_X]
            val scale_y = f[Matrix.MSCALE_Y]
            canvas.save()
            canvas.translate(dx.toFloat(), dy.toFloat())
            canvas.scale(scale_x, scale_y)

            // Nothing is drawn when the panel has no paint bitmap, but the result still replaces
            // the current bitmap.
            if (instance.findViewById<PaintView>(R.id.paint_panel).paintBit != null) {
                // The layer is drawn at the origin because the canvas is already translated and
                // scaled to the image's position.
                canvas.drawBitmap(instance.findViewById<PaintView>(R.id.paint_panel).paintBit, 0F, 0F, null)
            }
            canvas.restore()
            instance.mCurrentBitmap = resultBit
            instance.runOnUiThread {
                instance.hideLoading()
                instance.changeMainBitmap(instance.mCurrentBitmap, true)
                instance.findViewById<PaintView>(R.id.paint_panel).visibility = View.GONE
                instance.hideOp(instance.findViewById<ConstraintLayout>(R.id.cl_graffiti))
            }
        }
    }
}
