/*
 * Saves the edited bitmap as a PNG on a worker thread while a loading dialog shows. Then, on the
 * UI thread, it stores the returned path in a new model, saves the model, shows a success toast
 * and closes the activity.
 */
package elf.wallpaper.animation.activity

import elf.wallpaper.animation.entity.MyModel
import elf.wallpaper.animation.util.ImageUtils
import kotlin.concurrent.thread

internal class DrawImageActivityAdCloseCallBackClosure(private val instance: DrawImageActivity) :
    Runnable {
    override fun run() {
        instance.showLoadingC("正在保存...")
        thread {
            val savePath = ImageUtils.saveBitmapPNG(instance, instance.mBitmap)
            instance.runOnUiThread {
                instance.hideLoading()
                val model = MyModel()
                model.img = savePath
                model.save()

                instance.showToast("保存成功！可在系统相册查看~")
                instance.finish()
            }
        }
    }
}
