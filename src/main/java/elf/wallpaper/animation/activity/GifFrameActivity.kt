/*
 * Lets the user reorder, add and drag-delete GIF frames in a four-column grid, then returns the
 * list to the caller. Frames arrive as a parcelable list under "paramsImageList". They go back
 * under the same key as a serializable extra once at least two remain. GifFrameAdapter holds the
 * list and reports drag start and hovering over the delete zone through dragState and deleteState,
 * which toggle and relabel the delete bar. New frames come from the media picker and are appended
 * through putImages.
 */
package elf.wallpaper.animation.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.quexin.pickmedialib.PickerMediaContract
import com.quexin.pickmedialib.PickerMediaParameter
import elf.wallpaper.animation.R
import elf.wallpaper.animation.ad.AdActivity
import elf.wallpaper.animation.adapter.GifFrameAdapter
import elf.wallpaper.animation.entity.GifPicModel
import kotlinx.android.synthetic.main.activity_gif_frame.*
import java.io.File
import java.io.Serializable

class GifFrameActivity : AdActivity(), GifFrameAdapter.DragListener {

    private lateinit var adapter: GifFrameAdapter


    override fun init() {
        topBar.setTitle("编辑")
        topBar.addLeftBackImageButton().setOnClickListener{
            finish()
        }
        topBar.addRightImageButton(R.mipmap.draw_complete, R.id.top_bar_right_image).apply {
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            contentDescription = "完成"
            setOnClickListener {
                // A GIF needs at least two frames; with fewer, an error tip is shown and the
                // screen stays open.
                if (adapter.itemCount >= 2){
                    val intent = Intent()
                    intent.putExtra("paramsImageList", adapter.images as Serializable)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else {
                    showErrorTip(topBar, "至少两张图片！")
                }
            }
        }

        val images = intent.getParcelableArrayListExtra<GifPicModel>("paramsImageList")
        // An absent or empty list closes the screen before the adapter is created, so the setup
        // below never runs.
        if (images.isNullOrEmpty()){
            Toast.makeText(this, "图片错误！", Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        showSecondPageAd_TwoBanner(findViewById(R.id.bannerView), findViewById(R.id.bannerView2))

        adapter = GifFrameAdapter(this, images)
        recycler_gif_frame.apply {
            layoutManager = GridLayoutManager(this@GifFrameActivity, 4)
            adapter = this@GifFrameActivity.adapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        adapter.attachToRecyclerView(recycler_gif_frame)
        adapter.setListener(this)

        val chooseMediaResultLaunch = registerForActivityResult(PickerMediaContract()) {
            if (it.isPicker) {
                val imageList = arrayListOf<GifPicModel>()
                // Picked paths whose file does not exist are dropped, and each kept one is stamped
                // with the current time as its flag.
                it.resultData.forEach { media ->
                    if (File(media.path).exists()) {
                        imageList.add(GifPicModel(media.path, System.currentTimeMillis()))
                    }

                }

                adapter.putImages(imageList)
            }
        }
        fl_gif_frame_add.setOnClickListener {
            chooseMediaResultLaunch.launch(PickerMediaParameter().max(100))
        }
    }


    override fun getContentViewId(): Int = R.layout.activity_gif_frame

    override fun onItemClick(vh: RecyclerView.ViewHolder, images: ArrayList<GifPicModel>) {
        // no-op
    }

    override fun deleteState(delete: Boolean) {
        tv_gif_frame_delete.text = if (delete) "松手即可删除" else "拖动到此处删除"
    }

    override fun dragState(start: Boolean) {
        fl_gif_frame_delete.visibility = if (start) View.VISIBLE else View.GONE
    }
}
