/*
 * Bakes the text sticker into the image. Inside the loadCompose callback it maps the canvas onto
 * the displayed image and has the sticker panel draw its text with its current position, scale and
 * rotation. It then shows the result on the UI thread.
 */
package elf.wallpaper.animation.activity

import android.graphics.Matrix
import com.xinlan.imageeditlibrary.editimage.view.TextStickerView
import elf.wallpaper.animation.R

internal class DrawImageActivityApplyTextClosure(private val instance: DrawImageActivity) :
    () -> Unit {
    override fun invoke() {
        instance.loadCompose { canvas, m, resultBit ->
            val f = FloatArray(9)
            m.getValues(f)
            // Only translation and scale are read, and the translation is truncated to whole
            // pixels. For example, translate 40.7,20.2 with scale 2 gives dx 40 and dy 20, so
            // sticker point (10,5) lands at (60,30).
            val dx = f[Matrix.MTRANS_X].toInt()
            val dy = f[Matrix.MTRANS_Y].toInt()
            val scale_x = f[Matrix.MSCALE_X]
            val scale_y = f[Matrix.MSCALE_Y]
            canvas.save()

            canvas.translate(dx.toFloat(), dy.toFloat())
            canvas.scale(scale_x, scale_y)

            instance.findViewById<TextStickerView>(R.id.text_sticker_panel).drawText(
                canvas,
                instance.findViewById<TextStickerView>(R.id.text_sticker_panel).layout_x,
                instance.findViewById<TextStickerView>(R.id.text_sticker_panel).layout_y,
                instance.findViewById<TextStickerView>(R.id.text_sticker_panel).mScale,
                instance.findViewById<TextStickerView>(R.id.text_sticker_panel).mRotateAngle
            )
            // Restoring undoes the translate and scale, so later drawing on this canvas is
            // unaffected.
            canvas.restore()

            instance.mCurrentBitmap = resultBit
            instance.runOnUiThread {
                instance.hideLoading()
                instance.resetText()
                instance.changeMainBitmap(instance.mCurrentBitmap, true)
            }
        }
    }
}
