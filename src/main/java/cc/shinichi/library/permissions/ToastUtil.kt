/*
 * Shows short or long toasts from any thread by posting them to a Handler bound to the main
 * looper. Callers reach it through one shared instance that is created lazily.
 */
package cc.shinichi.library.permissions

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

class ToastUtil {
    fun showShort(context: Context, text: String?) {
        // Posting to the main-looper Handler lets any thread call this, because the toast is built
        // and shown later on the main thread.
        HANDLER.post {
            Toast.makeText(
                context.applicationContext,
                text,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    fun showLong(context: Context, text: String?) {

        HANDLER.post {
            Toast.makeText(
                context.applicationContext,
                text,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    companion object {
        /**
         * Handler变量
         */
        private val HANDLER = Handler(Looper.getMainLooper())

        @JvmStatic
        val instance: ToastUtil
            get() = InnerClass.instance
    }

    /**
     * Kotlin initialises this object on first access, so the shared instance is created only when
     * instance is first read.
     */
    private object InnerClass {
        val instance = ToastUtil()
    }
}
