/*
 * Lets the user edit a list of GifPicModel frames one at a time and then export them, with tool
 * panels for canvas (crop, background, frame), filters, text, graffiti, stickers and colour
 * adjustment. show() starts the activity with the frame list and a type; init() sets the title,
 * hides controls by type, rejects an empty list, builds gifAdapter and hands off to initView(),
 * which wires each panel. Opening a panel goes through applyUpdate(), which first flattens or
 * discards pending stickers. Confirming a panel saves a JPG into App.getContext().cacheTempPath,
 * passes it to gifAdapter.updateCheckData and reloads the preview with refreshImage(). The export
 * button shows a video ad, and export() is only reached from adCloseCallBack(); onDestroy()
 * deletes the temp folder that all edited frames were written to.
 */
package elf.wallpaper.animation.activity

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.util.QMUIDirection
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.qmuiteam.qmui.util.QMUIViewHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.quexin.pickmedialib.FileUtils
import com.zero.magicshow.common.utils.Constants
import com.zero.magicshow.core.filter.utils.MagicFilterType
import com.zero.magicshow.core.widget.TwoLineSeekBar
import com.zero.magicshow.stickers.StickerUtils

import elf.wallpaper.animation.App
import elf.wallpaper.animation.R
import elf.wallpaper.animation.ad.AdActivity
import elf.wallpaper.animation.adapter.CanvasBgAdapter
import elf.wallpaper.animation.adapter.CanvasCropAdapter
import elf.wallpaper.animation.adapter.CanvasFrameAdapter
import elf.wallpaper.animation.adapter.FilterAdapter
import elf.wallpaper.animation.adapter.GifAdapter
import elf.wallpaper.animation.adapter.StickerAdapter2
import elf.wallpaper.animation.adapter.TypefaceAdapter2
import elf.wallpaper.animation.entity.GifPicModel
import elf.wallpaper.animation.util.EditorApplyCallback
import elf.wallpaper.animation.util.ImageUtils

import kotlinx.android.synthetic.main.activity_gif_editor.*
import kotlinx.android.synthetic.main.dialog_gif_play.*

import org.jetbrains.anko.startActivity

import java.util.concurrent.atomic.AtomicReference

import kotlin.math.roundToInt

/**
 * Overrides the AdActivity hooks getContentViewId, init, adCloseCallBack and doOnBackPressed, and
 * uses the base class's ad, loading and error-tip helpers.
 */
class GifEditorActivity : AdActivity() {
    override fun getContentViewId() = R.layout.activity_gif_editor

    companion object {
        /**
         * Intent extra key for the frame list; init() reads it back with
         * getParcelableArrayListExtra.
         */
        const val paramsImageList = "paramsImageList"
        /**
         * Intent extra key for the mode; init() reads it with a default of -1, which matches no
         * branch, so a missing value leaves the default title and every control visible.
         */
        const val paramsType = "Type"

        //type的取值  1:键盘皮肤DIY 2:gif制作 3:图片转gif
        fun show(context: Context, imageList: ArrayList<GifPicModel>, type: Int) {
            context.startActivity<GifEditorActivity>(
                paramsImageList to imageList,
                paramsType to type
            )
        }
    }

    /**
     * The order matters here: gifAdapter must be assigned before initView(), because
     * refreshCanvasImage() and calcTime() both read it, and the empty-list check must return
     * before that point.
     */
    override fun init() {
        //返回按钮
        topBar.addLeftBackImageButton().setOnClickListener { doOnBackPressed() }
        //完成按钮
        exportBtn =
            topBar.addRightImageButton(R.mipmap.draw_complete, R.id.top_bar_right_image).apply {
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                contentDescription = "完成"
                setOnClickListener {
                    // Export does not start from this click; the only call to export() is in
                    // adCloseCallBack.
                    showVideoAd()
                }
            }
        //设置主题，隐藏不需要的功能
        when (intent.getIntExtra(paramsType, -1)) {
            1 -> {//键盘DIY
                topBar.setTitle("键盘皮肤DIY")
                qib_editor_gif.visibility = View.GONE
                fl.visibility = View.GONE
                ll_editor_fps.visibility = View.GONE
            }
            2 -> {//制作GIF
                topBar.setTitle("gif制作")
            }
            3 -> {//图片制作GIF
                topBar.setTitle("图片转gif")
                ll_edit.visibility = View.GONE //隐藏编辑按钮
            }
        }

        val gifList = intent.getParcelableArrayListExtra<GifPicModel>(paramsImageList)
        // A null or empty list ends the activity here. The return is needed because gifAdapter
        // would stay uninitialised, and refreshCanvasImage() calls getItem(0).
        if (gifList.isNullOrEmpty()) {
            Toast.makeText(this, "图片错误！", Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        //设置图片列表
        recycler_gif.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        gifAdapter = GifAdapter(gifList).apply {
            // Item clicks go to a closure that receives this activity.
            setOnItemClickListener(GifEditorActivityInitClosure(this@GifEditorActivity))
        }
        recycler_gif.adapter = gifAdapter
        (recycler_gif.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        //初始化界面
        initView()

        //显示广告
        showSecondPageAd_TwoBanner(bannerView, bannerView2)
    }

    /**
     * After the base handling, any stickers still on sticker_view are offered for merging with a
     * preview refresh, and export() runs only from the callback, so it always sees the flattened
     * frames.
     */
    override fun adCloseCallBack() {
        super.adCloseCallBack()
        applyUpdate(true, object : EditorApplyCallback {
            override fun onBack() {
                export()
            }
        })
    }

    /**
     * Holds the frame paths. It is lateinit and is only set in init() after the empty-list check,
     * so every later method relies on at least one item being present.
     */
    internal lateinit var gifAdapter: GifAdapter

    //图片的宽高
    var gifWidth: Int = 500
    var gifHeight: Int = 500

    /**
     * Kept as a field so that hideView() can make it visible again when a panel closes.
     */
    internal lateinit var exportBtn: QMUIAlphaImageButton

    private fun initView() {
        //magic_image_view 透明底
        magic_image_view.setZOrderOnTop(false)

        // Posted so that fl_editor_img_p has been measured first; with a width and height of 0,
        // the aspect comparison below would divide by zero.
        fl_editor_img_p.post { refreshCanvasImage(false) }

        // Shows the initial frame count and duration label before the seek bar is moved.
        calcTime()

        sb_editor.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                calcTime()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        //预览gif按钮
        qib_editor_gif.setOnClickListener(GifEditorActivityInitViewClosure(this))
        qib_play.setOnClickListener { showGif() }

        initCanvas()
        initFilter()
        initText()
        initGraffiti()
        initSticker()
        initAdjust()
    }

    //刷新预览位置
    fun refreshCanvasImage(needRefreshImg: Boolean) {
        Glide.with(this)
            .asBitmap()
            .load(gifAdapter.getItem(0).path)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    gifWidth = resource.width
                    gifHeight = resource.height
                    val layoutParams = fl_editor_img.layoutParams
                    val gifB = gifWidth.toFloat() / gifHeight
                    if (gifB > fl_editor_img_p.width.toFloat() / fl_editor_img_p.height) {
                        layoutParams.width = fl_editor_img_p.width
                        layoutParams.height = (fl_editor_img_p.width / gifB).toInt()
                    } else {
                        layoutParams.width = (gifB * fl_editor_img_p.height).toInt()
                        layoutParams.height = fl_editor_img_p.height
                    }
                    fl_editor_img.layoutParams = layoutParams

                    // initView() passes false, so on first load only the outer container is
                    // resized, and the magic and crop views keep their layout sizes.
                    if (needRefreshImg) {
                        magic_image_view.layoutParams = magic_image_view.layoutParams.apply {
                            width = layoutParams.width
                            height = layoutParams.height
                        }
                        crop_image_view.layoutParams = crop_image_view.layoutParams.apply {
                            width = layoutParams.width
                            height = layoutParams.height
                        }
                    }

                    magic_image_view.setImageBitmap(resource)
                    magic_image_view.refreshDisplay()
                    // The crop view takes its bitmap from magic_image_view after refreshDisplay(),
                    // not from resource directly.
                    crop_image_view.setImageBitmap(magic_image_view.bitmap)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /** 从路径刷新图片并修改预览界面大小 */
    internal fun refreshImage(path: String) {
        Glide.with(this)
            .asBitmap()
            .load(path)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    magic_image_view.setImageBitmap(resource)
                    magic_image_view.refreshDisplay()
                    crop_image_view.setImageBitmap(magic_image_view.bitmap)

                    //修改容器大小
                    val mLayoutParams = magic_image_view.layoutParams
                    val gifB = resource.width.toFloat() / resource.height
                    if (gifB > fl_editor_img.width.toFloat() / fl_editor_img.height) {
                        mLayoutParams.width = fl_editor_img.width
                        mLayoutParams.height = (fl_editor_img.width / gifB).toInt()
                    } else {
                        mLayoutParams.width = (gifB * fl_editor_img.height).toInt()
                        mLayoutParams.height = fl_editor_img.height
                    }
                    magic_image_view.layoutParams = mLayoutParams

                    crop_image_view.layoutParams =
                        crop_image_view.layoutParams.apply {
                            width = mLayoutParams.width
                            height = mLayoutParams.height
                        }
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    //计算播放时间
    fun calcTime() {
        var temp = (50 + sb_editor.progress).toFloat()
        temp = temp * gifAdapter.itemCount / 1000f
        tv_editor.text = "${gifAdapter.itemCount}张/${temp}s"
    }

    /** 画布数据 */
    var canvasBg: Int = Color.BLACK
    /**
     * Drawable id taken from the chosen frame's bigIcon. It stays 0 until a frame other than
     * position 0 is picked, and showGif() uses it only while v_frame is visible.
     */
    private var canvasFrame: Int = 0

    //初始化画布部分
    private fun initCanvas() {
        //裁切比例选择
        val cropAdapter = CanvasCropAdapter().apply {
            setOnItemClickListener { _, _, position ->
                if (updateCheckPosition(position)) {
                    if (position == 0) {
                        crop_image_view.visibility = View.GONE
                    } else {
                        crop_image_view.visibility = View.VISIBLE
                        val cropModel = getItem(position)
                        crop_image_view.setFixedAspectRatio(true)
                        crop_image_view.setAspectRatio(cropModel.x, cropModel.y)
                    }
                }
            }
        }
        recycler_canvas_crop.layoutManager = GridLayoutManager(this, 5)
        recycler_canvas_crop.adapter = cropAdapter
        (recycler_canvas_crop.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        //背景颜色选择
        val bgAdapter = CanvasBgAdapter().apply {
            setOnItemClickListener { _, _, position ->
                if (updateCheckPosition(position)) {
                    canvasBg = getItem(position)
                    fl_editor_img.setBackgroundColor(canvasBg)
                }
            }
        }
        // Only the crop list starts visible. INVISIBLE, rather than GONE, keeps the hidden lists'
        // space, so the panel height stays the same when rg_canvas switches between them.
        recycler_canvas_bg.layoutManager = GridLayoutManager(this, 9)
        recycler_canvas_bg.adapter = bgAdapter
        recycler_canvas_bg.visibility = View.INVISIBLE
        (recycler_canvas_bg.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        //画框选择
        val frameAdapter = CanvasFrameAdapter().apply {
            setOnItemClickListener { _, _, position ->
                if (updateCheckPosition(position)) {
                    if (position == 0) {
                        v_frame.visibility = View.GONE
                    } else {
                        v_frame.visibility = View.VISIBLE
                        canvasFrame = getItem(position).bigIcon
                        v_frame.setBackgroundResource(canvasFrame)
                    }
                }
            }
        }
        recycler_canvas_frame.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recycler_canvas_frame.adapter = frameAdapter
        recycler_canvas_frame.visibility = View.INVISIBLE
        (recycler_canvas_frame.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        //打开编辑控制盘
        qib_canvas.setOnClickListener {
            showView(cl_editor_canvas)
        }
        //关闭控制盘
        qib_canvas_close.setOnClickListener {
            // Closing resets only the crop choice; the background colour and frame picked in this
            // panel stay applied.
            if (cropAdapter.updateCheckPosition(0)) {
                crop_image_view.visibility = View.GONE
            }
            hideView(cl_editor_canvas)
        }
        //应用修改
        qib_canvas_sure.setOnClickListener {
            // With no crop chosen there is nothing to save, and the background and frame remain
            // live view settings rather than being written into any frame.
            if (cropAdapter.baseCheckPosition == 0) {
                hideView(cl_editor_canvas)
            } else {
                // The cropped region becomes a new JPG in the temp folder. Only the file written
                // here goes to updateCheckData, and refreshImage() reloads the preview from the
                // same path.
                val resultPath = ImageUtils.saveBitmapJPG(this, crop_image_view.croppedImage, App.getContext().cacheTempPath)
                gifAdapter.updateCheckData(GifPicModel(resultPath, System.currentTimeMillis()))
                refreshImage(resultPath)
                // Resetting the crop choice after saving means reopening the panel starts with no
                // crop overlay.
                cropAdapter.updateCheckPosition(0)
                crop_image_view.visibility = View.GONE
                hideView(cl_editor_canvas)
            }
        }

        //RadioGroup切换具体模块
        rg_canvas.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_canvas1 -> {
                    recycler_canvas_crop.visibility = View.VISIBLE
                    recycler_canvas_bg.visibility = View.INVISIBLE
                    recycler_canvas_frame.visibility = View.INVISIBLE
                }
                R.id.rb_canvas2 -> {
                    recycler_canvas_crop.visibility = View.INVISIBLE
                    recycler_canvas_bg.visibility = View.VISIBLE
                    recycler_canvas_frame.visibility = View.INVISIBLE
                }
                R.id.rb_canvas3 -> {
                    recycler_canvas_crop.visibility = View.INVISIBLE
                    recycler_canvas_bg.visibility = View.INVISIBLE
                    recycler_canvas_frame.visibility = View.VISIBLE
                }
            }
        }
    }

    //初始化滤镜部分
    private fun initFilter() {
        // Clicking a filter previews it on magic_image_view straight away, and position 0 is
        // treated as the unfiltered state by the close button.
        val filterAdapter = FilterAdapter(Constants.FILTER_TYPES.asList()).apply {
            setOnItemClickListener { _, _, position ->
                if (updateCheckPosition(position))
                    magic_image_view.setFilter(getItem(position))
            }
        }

        recycler_filter.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recycler_filter.adapter = filterAdapter
        (recycler_filter.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        //打开编辑控制盘
        qib_filter.setOnClickListener {
            showView(cl_editor_filter)
        }
        //关闭控制盘
        qib_filter_close.setOnClickListener {
            // Cancelling returns the list to position 0 and calls magic_image_view.restore() only
            // if the selection actually changed.
            if (filterAdapter.updateCheckPosition(0)) {
                recycler_filter.scrollToPosition(0)
                magic_image_view.restore()
            }
            hideView(cl_editor_filter)
        }
        //确认控制盘
        qib_filter_sure.setOnClickListener(GifEditorActivityInitFilterClosure(this, filterAdapter))
    }

    /** 初始化添加文本 */
    private fun initText() {
        //切换字体样式
        var textStyle = Typeface.NORMAL
        rg_text_style.setOnCheckedChangeListener { _, checkedId ->
            textStyle = when (checkedId) {
                R.id.rb_text_style2 -> Typeface.BOLD
                R.id.rb_text_style3 -> Typeface.ITALIC
                R.id.rb_text_style4 -> Typeface.BOLD_ITALIC
                else -> Typeface.NORMAL
            }
            et_editor_text.typeface = Typeface.create(et_editor_text.typeface, textStyle)
        }

        //初始化字体
        val typefaceList = ArrayList<String>().apply {
            // The empty string at index 0 marks the default typeface, and every later entry is an
            // asset path under "typeface/". The !! throws if the asset listing returns null.
            add("")
            val typefaceNames = mContext.assets.list("typeface")!!
            for (typeName in typefaceNames) {
                add("typeface/$typeName")
            }
        }

        val typefaceAdapter = TypefaceAdapter2(typefaceList).apply {
            setOnItemClickListener { _, _, position ->
                if (updateCheckPosition(position)) {
                    et_editor_text.typeface = when (position == 0) {
                        true -> Typeface.DEFAULT
                        else -> Typeface.create(Typeface.createFromAsset(assets, getItem(position)), textStyle)
                    }
                }
            }
        }
        recycler_text_typeface.layoutManager = GridLayoutManager(this, 4)
        recycler_text_typeface.adapter = typefaceAdapter
        (recycler_text_typeface.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        //初始化颜色
        val textColorAdapter = CanvasBgAdapter(1).apply {
            setOnItemClickListener { _, _, position ->
                if (updateCheckPosition(position)) {
                    et_editor_text.setTextColor(getItem(position))
                }
            }
        }
        recycler_text_color.layoutManager = GridLayoutManager(this, 9)
        recycler_text_color.adapter = textColorAdapter
        (recycler_text_color.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        //开始编辑文本
        qib_text.setOnClickListener {
            showView(cl_editor_text)
        }
        //结束编辑文本
        qib_text_close.setOnClickListener {
            et_editor_text.setText("")
            hideView(cl_editor_text)
        }
        //应用文本修改
        qib_text_sure.setOnClickListener {
            val text = et_editor_text.text.toString()
            // Empty text shows the field's hint as an error and leaves the panel open.
            if (text.isEmpty()) {
                showErrorTip(topBar, et_editor_text.hint.toString())
                return@setOnClickListener
            }
            QMUIKeyboardHelper.hideKeyboard(et_editor_text)
            // The text becomes a sticker on sticker_view and is only written into a frame when
            // applyUpdate() later merges the stickers.
            StickerUtils.addTextSticker(
                sticker_view,
                text,
                et_editor_text.currentTextColor,
                et_editor_text.typeface
            )
            et_editor_text.setText("")
            hideView(cl_editor_text)
        }
    }

    /** 初始化涂鸦/橡皮擦 */
    private fun initGraffiti() {
        //颜色选择
        val graffitiColorAdapter = CanvasBgAdapter(1).apply {
            setOnItemClickListener { _, _, position ->
                if (updateCheckPosition(position)) {
                    graffiti_view.color = getItem(position)
                }
            }
        }
        recycler_graffiti_color.layoutManager = GridLayoutManager(this, 9)
        recycler_graffiti_color.adapter = graffitiColorAdapter
        (recycler_graffiti_color.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        //处理SeekBar 宽度部分
        sb_graffiti.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            // Width is applied only when the drag ends, as 5 + progress, so progress 0 gives 5. It
            // goes to the pen when rb_graffiti1 is checked and to the eraser otherwise.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (rb_graffiti1.isChecked) {
                    graffiti_view.graffitiWidth = 5 + sb_graffiti.progress.toFloat()
                } else {
                    graffiti_view.setEraserWidth(5 + sb_graffiti.progress.toFloat())
                }
            }
        })

        //处理涂鸦/橡皮擦切换
        rg_graffiti.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_graffiti1 -> {
                    graffiti_view.isEraser = false
                    // Switching tools moves the seek bar to that tool's stored width minus 5, the
                    // inverse of the +5 applied on release.
                    sb_graffiti.progress = (graffiti_view.graffitiWidth - 5).toInt()
                }
                R.id.rb_graffiti2 -> {
                    graffiti_view.isEraser = true
                    sb_graffiti.progress = (graffiti_view.eraserWidth - 5).toInt()
                }
            }
        }

        //打开编辑页面
        qib_graffiti.setOnClickListener {
            showView(cl_editor_graffiti)
        }
        //关闭编辑页面
        qib_graffiti_close.setOnClickListener {
            // Cancelling discards every stroke.
            graffiti_view.reset()
            graffiti_view.visibility = View.GONE
            hideView(cl_editor_graffiti)
        }
        //应用编辑页
        qib_graffiti_sure.setOnClickListener {
            // Strokes are merged only if something was painted. They are drawn over
            // magic_image_view.originBitmap with canvasBg as the backdrop, then saved and swapped
            // into the checked frame in the same way as a crop.
            if (graffiti_view.isPaint) {
                val resultBitmap = ImageUtils.combineBitmap(magic_image_view.originBitmap, graffiti_view.paintBit, canvasBg)
                val resultPath = ImageUtils.saveBitmapJPG(this, resultBitmap, App.getContext().cacheTempPath)
                gifAdapter.updateCheckData(GifPicModel(resultPath, System.currentTimeMillis()))
                refreshImage(resultPath)
            }
            graffiti_view.reset()
            graffiti_view.visibility = View.GONE
            hideView(cl_editor_graffiti)
        }
    }

    /** 初始化添加贴纸 */
    private fun initSticker() {
        //默认贴纸
        val stickerList: ArrayList<String> = ArrayList<String>().apply {
            // Builds 52 names, from ic_sticker_d01 to ic_sticker_d52; %02d pads single digits with
            // a leading zero.
            for (index in 1..52) {
                val stickerResName = String.format("ic_sticker_d%02d", index)
                add(stickerResName)
            }
        }
        val stickerAdapter = StickerAdapter2(stickerList).apply {
            setOnItemClickListener { _, _, position ->
                val resId = resources.getIdentifier(getItem(position), "raw", packageName)
                StickerUtils.addSticker(sticker_view, resId)
            }
        }
        recycler_sticker.layoutManager = GridLayoutManager(this, 4)
        recycler_sticker.adapter = stickerAdapter

        //打开编辑贴纸页面
        qib_sticker.setOnClickListener {
            showView(cl_editor_sticker)
        }
        //关闭编辑贴纸页面
        qib_sticker_close.setOnClickListener {
            // Both close and confirm only hide the panel; placed stickers stay on sticker_view
            // until applyUpdate() merges or discards them.
            hideView(cl_editor_sticker)
        }
        //应用编辑贴纸页面
        qib_sticker_sure.setOnClickListener {
            hideView(cl_editor_sticker)
        }
    }

    //初始化调整滑动部分
    internal var contrast = -50f //对比度
    internal var saturation = 0f //饱和度
    internal var sharpening = 0f //锐化度
    internal var brightness = 0f //亮度
    internal var hue = 0f //色调

    /** 判断当前是否有修改 */
    fun isAdjust() = contrast != -50f || saturation != 0f || sharpening != 0f || brightness != 0f || hue != 0f

    //重置调整参数
    private fun resetAdjust() {
        contrast = -50f
        saturation = 0f
        sharpening = 0f
        brightness = 0f
        hue = 0f
        rg_adjust.clearCheck()
        type = MagicFilterType.NONE
        magic_image_view.setFilter(type)
        rg_adjust.check(R.id.rb_contrast) //再重置为 对比度
    }

    /**
     * The adjustment being edited, passed to adjustFilter on each release. It is set by the
     * rg_adjust listener and reset to NONE by resetAdjust().
     */
    private var type: MagicFilterType = MagicFilterType.NONE
    private fun initAdjust() {
        //SeekBar 数值变化
        two_line_seek_bar.onSeekChangeListener = object : TwoLineSeekBar.OnSeekChangeListener {
            //停止拖动
            override fun onSeekStopped(value: Float, step: Float) {
                // The filter is applied only when the drag stops. convertToProgress() also stores
                // the raw value in the matching field.
                magic_image_view.adjustFilter(convertToProgress(value), type)
            }

            override fun onSeekChanged(value: Float, step: Float) {}
        }

        //RadioGroup 换类型
        rg_adjust.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_contrast -> {
                    type = MagicFilterType.CONTRAST
                    // Each branch resets the bar, sets that adjustment's range and then restores
                    // its stored value, so switching back to a type shows where it was left.
                    two_line_seek_bar.reset()
                    two_line_seek_bar.setSeekLength(-100, 100, -50, 1f)
                    two_line_seek_bar.value = contrast
                }
                R.id.rb_saturation -> {
                    type = MagicFilterType.SATURATION
                    two_line_seek_bar.reset()
                    two_line_seek_bar.setSeekLength(-100, 100, 0, 1f)
                    two_line_seek_bar.value = saturation
                }
                R.id.rb_sharpening -> {
                    type = MagicFilterType.SHARPEN
                    two_line_seek_bar.reset()
                    two_line_seek_bar.setSeekLength(-100, 100, 0, 1f)
                    two_line_seek_bar.value = sharpening
                }
                R.id.rb_brightness -> {
                    type = MagicFilterType.BRIGHTNESS
                    two_line_seek_bar.reset()
                    two_line_seek_bar.setSeekLength(-100, 100, 0, 1f)
                    two_line_seek_bar.value = brightness
                }
                R.id.rb_hue -> {
                    type = MagicFilterType.HUE
                    two_line_seek_bar.reset()
                    two_line_seek_bar.setSeekLength(0, 360, 0, 1f)
                    two_line_seek_bar.value = hue
                }
            }
        }
        // Checking contrast here fires the listener once, so the slider is set up before the panel
        // is first shown.
        rg_adjust.check(R.id.rb_contrast)

        //关闭/开启 编辑页面
        qib_adjust.setOnClickListener { showView(cl_editor_adjust) }
        qib_adjust_close.setOnClickListener {
            // Cancelling restores the image only if some value was moved. hideView() then calls
            // resetAdjust() for this panel, so the stored values go back to their defaults.
            if (isAdjust()) {
                magic_image_view.restore()
            }
            hideView(cl_editor_adjust)
        }
        // Confirmation is handled by a closure that receives this activity.
        qib_adjust_sure.setOnClickListener(GifEditorActivityInitAdjustClosure(this))
    }

    //通过SeekBar的值，获取此时的参数 0~100
    private fun convertToProgress(value: Float): Float {
        var progress = 0f
        with(value) {
            when (rg_adjust.checkedRadioButtonId) {
                R.id.rb_contrast -> {
                    contrast = this
                    progress = range(((this + 100) / 2).roundToInt(), 0f, 4f)
                }
                R.id.rb_saturation -> {
                    saturation = this
                    progress = range(((this + 100) / 2).roundToInt(), 0f, 2f)
                }
                R.id.rb_sharpening -> {
                    sharpening = this
                    progress = range(((this + 100) / 2).roundToInt(), -4f, 4f)
                }
                R.id.rb_brightness -> {
                    brightness = this
                    progress = range(((this + 100) / 2).roundToInt(), -0.5f, 0.5f)
                }
                R.id.rb_hue -> {
                    hue = this
                    // Hue maps back almost to its own value, rounded to steps of 3.6 degrees,
                    // because the percentage is rounded to an integer first.
                    progress = range((this * 100 / 360f).roundToInt(), 0f, 360f)
                }
            }
        }
        return progress
    }

    //显示编辑功能栏
    private fun showView(view: View) {
        applyUpdate(true, GifEditorActivityShowViewClosure(this, view))
    }

    //隐藏编辑功能栏
    fun hideView(view: View) {
        // Slides out over 200 ms. The main toolbar and the export button come back as soon as the
        // animation starts, and closing the adjust panel always resets its values, whether the
        // panel was cancelled or confirmed.
        QMUIViewHelper.slideOut(view, 200, object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                cl_editor.visibility = View.VISIBLE
                exportBtn.visibility = View.VISIBLE
                if (view == cl_editor_adjust) {
                    resetAdjust()
                }
            }

            override fun onAnimationEnd(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
        }, true, QMUIDirection.TOP_TO_BOTTOM)
    }

    /** 切换编辑页面时应用编辑内容 */
    fun applyUpdate(needRefreshImg: Boolean, callback: EditorApplyCallback) {
        if (sticker_view.isNoneSticker) {
            callback.onBack()
        } else {
            QMUIDialog.MessageDialogBuilder(this)
                .setMessage("是否应用修改？")
                .addAction("取消") { dialog, _ ->
                    dialog.dismiss()
                    sticker_view.removeAllStickers()
                    callback.onBack()
                }
                .addAction("应用") { dialog, _ ->
                    dialog.dismiss()
                    var resultBitmap = magic_image_view.originBitmap
                    if (!sticker_view.isNoneSticker) {
                        // sticker_view is locked while createBitmap() draws the stickers and
                        // unlocked only after they are removed.
                        sticker_view.isLocked = true
                        resultBitmap = ImageUtils.combineBitmap(resultBitmap, sticker_view.createBitmap(), canvasBg)
                        sticker_view.removeAllStickers()
                        sticker_view.isLocked = false
                    }
                    val resultPath = ImageUtils.saveBitmapJPG(this, resultBitmap, App.getContext().cacheTempPath)
                    gifAdapter.updateCheckData(GifPicModel(resultPath, System.currentTimeMillis()))
                    // The preview is reloaded from the new file only when the caller asks.
                    // adCloseCallBack and showView() both pass true.
                    if (needRefreshImg) {
                        refreshImage(resultPath)
                    }
                    callback.onBack()
                }
                .show()
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////

    //开启gif动画
    private fun showGif() {
        // This flag is shared between the playback thread's closure and the dismiss listener's
        // closure.
        val stopThread = AtomicReference<Boolean?>(false)
        val dialog = Dialog(this, R.style.CustomDialog).apply { setContentView(R.layout.dialog_gif_play) }

        //设置图片 容器大小
        val dp240 = QMUIDisplayHelper.dp2px(this, 240)
        val layoutParams = dialog.fl_gif.layoutParams
        val gifB = gifWidth.toFloat() / gifHeight
        if (gifB > dp240.toFloat() / dp240) {
            layoutParams.width = dp240
            layoutParams.height = (dp240 / gifB).toInt()
        } else {
            layoutParams.width = (gifB * dp240).toInt()
            layoutParams.height = dp240
        }
        dialog.fl_gif.layoutParams = layoutParams

        //画框／背景初始化
        if (v_frame.visibility == View.VISIBLE) dialog.v_gif_frame.setBackgroundResource(canvasFrame)
        dialog.fl_gif.setBackgroundColor(canvasBg)

        //播放动画部分
        Thread(GifEditorActivityShowGifClosure(this, stopThread, dialog)).start()
        dialog.setOnDismissListener(GifEditorActivityShowGifDismissClosure(stopThread))
        dialog.show()
    }

    //============================ 生成gif ======================================
    private fun export() {
        // More than 100 frames switches to a longer loading message. The export itself runs in a
        // closure on a new thread, away from the UI thread.
        if (gifAdapter.itemCount > 100) showLoadingC("正在导出...\n图片过多，导出时间可能会有点长")
        else showLoadingC("正在导出...")
        Thread(GifEditorActivityExportClosure(this)).start()
    }

    /**
     * The exit goes through a confirmation: the cancel action is a shared closure, and confirm
     * runs the base back handling.
     */
    override fun doOnBackPressed() {
        QMUIDialog.MessageDialogBuilder(this)
            .setMessage("确定退出编辑？")
            .addAction("取消", GifEditorActivityDoOnBackPressedClosure)
            .addAction("确定") { dialog, _ ->
                dialog.dismiss()
                super.doOnBackPressed()
            }
            .show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Deleting the temp folder removes every JPG written by crop, graffiti and sticker merges,
        // so paths in gifAdapter that point there are no longer valid after this point.
        FileUtils.deleteFolder(App.getContext().cacheTempPath)
    }

    /**
     * Linear interpolation of a 0 to 100 percentage between start and end. For example, 25 between
     * 0 and 4 gives 1.0, and values outside 0 to 100 extrapolate past either end.
     */
    private fun range(percentage: Int, start: Float, end: Float): Float {
        return (end - start) * percentage / 100f + start
    }

}
