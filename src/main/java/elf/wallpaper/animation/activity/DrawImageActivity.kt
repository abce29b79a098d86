/*
 * Hosts an image editing screen where the user paints or erases on a picture, places styled text,
 * or swaps the picture for one chosen in a media picker. The picture at mPath is loaded with
 * Glide, kept as mBitmap, shown in image_edit and handed to RedoUndoController. mMode records
 * which tool panel is open: showOp slides a panel in and locks zoom and undo/redo, hideOp reverses
 * that, and back presses are routed by mode. Committing paint or text runs on a background thread
 * behind a loading dialog, and loadCompose supplies a drawable copy of the picture plus a matrix
 * that maps view coordinates onto its pixels.
 */
package elf.wallpaper.animation.activity

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.qmuiteam.qmui.util.QMUIDirection
import com.qmuiteam.qmui.util.QMUIViewHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.quexin.pickmedialib.PickerMediaContract
import com.quexin.pickmedialib.PickerMediaParameter
import com.xinlan.imageeditlibrary.editimage.utils.Matrix3
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouchBase

import elf.wallpaper.animation.R
import elf.wallpaper.animation.ad.AdActivity
import elf.wallpaper.animation.adapter.ColorAdapter
import elf.wallpaper.animation.adapter.EditImageTabAdapter
import elf.wallpaper.animation.adapter.GraffitiColorAdapter
import elf.wallpaper.animation.adapter.TypefaceAdapter
import elf.wallpaper.animation.util.RedoUndoController

import kotlin.concurrent.thread

import kotlinx.android.synthetic.main.activity_draw_image.*

import org.jetbrains.anko.startActivity

class DrawImageActivity : AdActivity() {
    private var pickerMeida: ActivityResultLauncher<PickerMediaParameter>? = null
    internal var mPath = ""

    companion object {
        private const val FILE_PATH = "file_path"
        const val MODE_INDEX = "mode_index"
        /**
         * A null context makes this a no-op; the path travels under FILE_PATH, which init requires
         * to be non-empty.
         */
        fun show(context: Context?, path: String) {
            context?.startActivity<DrawImageActivity>(FILE_PATH to path)
        }

        /**
         * MODE_PAINT and MODE_TEXT equal the bottom tab position plus one, and showOp switches on
         * these same numbers.
         */
        const val MODE_NONE = 0
        const val MODE_PAINT = 1
        const val MODE_TEXT = 2
        const val MODE_BG = 3
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_draw_image
    }


    override fun init() {
        // Without a usable path there is nothing to edit, so the screen closes before any view is
        // set up.
        val path = intent.getStringExtra(FILE_PATH)
        if (path.isNullOrEmpty()) {
            finish()
            return
        }
        mPath = path
        initTopBar()
        // Built before loadImage because the Glide callback and showOp both call into the
        // controller.
        mRedoUndoController = RedoUndoController(this, findViewById<LinearLayout>(R.id.redo_undo_panel))
        loadImage()

        initBottomTab()
        // The picker is launched from showOp(MODE_BG) with request code 1; only a result that
        // reports a pick and carries that code replaces mPath, using the first returned item, and
        // the picture is then loaded again.
        pickerMeida = registerForActivityResult(PickerMediaContract()) { resutl ->
            if (resutl.isPicker && resutl.requestCode == 1) {
                mPath = resutl.resultData[0].path
                loadImage()
            }
        }
    }

    internal lateinit var mRedoUndoController: RedoUndoController

    private fun loadImage() {
        // Glide delivers the decoded bitmap on the main thread; the new picture becomes mBitmap
        // and is then handed to the undo controller as its main bitmap.
        Glide.with(this).asBitmap().load(mPath).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                setImageBitmap(resource)
                mRedoUndoController?.switchMainBit(mBitmap)
            }

            override fun onLoadCleared(placeholder: Drawable?) {

            }

        })
    }

    private fun initTopBar() {
        topBar.setTitle("绘画")
        val back = topBar.addLeftBackImageButton()
        back.setOnClickListener {
            onBackPressed()
        }
        val complete = topBar.addRightImageButton(R.mipmap.draw_complete, R.id.top_bar_right_image)
        complete.scaleType = ImageView.ScaleType.CENTER_INSIDE
        complete.contentDescription = "完成"
        // The finish button runs the handler object built with this activity.
        complete.setOnClickListener(DrawImageActivityInitTopBarClosure(this))
    }

    private fun initBottomTab() {
        val adapter = EditImageTabAdapter(arrayListOf(R.mipmap.draw_edit_image_graffiti, R.mipmap.draw_edit_image_text))
        // Tab positions 0 and 1 become modes 1 and 2, so tapping the second icon sets mMode to
        // MODE_TEXT and opens the text panel.
        adapter.setOnItemClickListener { _, _, position ->
            mMode = position + 1
            showOp(mMode)
        }
        recycler_edit_image_tab.layoutManager = GridLayoutManager(this, 2)
        recycler_edit_image_tab.adapter = adapter

        initOp()
        // A caller can open a tool directly through MODE_INDEX; with no extra, mode 0 opens
        // nothing.
        mMode = intent.getIntExtra(MODE_INDEX, MODE_NONE)

        // Posted so the panel opens only after init has returned and image_edit is attached.
        image_edit.post { showOp(mMode) }

        qib_add.setOnClickListener {
            // Launches the picker without changing mMode, so the back key behaves as before.
            showOp(MODE_BG)
        }
    }

    private fun initOp() {
        initGraffiti()
        initText()

    }

    /**
     * Current panel: 0 means none, 1 paint, 2 text; hideOp resets it to 0.
     */
    private var mMode = 0

    /**
     * 显示操作界面
     * @param index Int
     */
    private fun showOp(index: Int) {
        // Values outside 1 to 3, including MODE_NONE, fall through without effect.
        when (index) {
            1 -> {
                paint_panel.visibility = View.VISIBLE
                showOp(cl_graffiti)
            }
            2 -> {
                text_sticker_panel.visibility = View.VISIBLE
                showOp(cl_text)
            }
            3 -> {
                pickerMeida?.launch(PickerMediaParameter().picture().requestCode(1))
            }
        }
    }

    /**
     * 显示操作界面
     * @param view View
     */
    private fun showOp(view: View) {
        // The guard covers a panel opened before Glide has delivered the first bitmap; otherwise
        // the view is reset to the committed picture.
        if (::mBitmap.isInitialized) image_edit.setImageBitmap(mBitmap)
        // Zoom and undo/redo are locked while a panel is open, so the view matrix read later by
        // loadCompose cannot change mid-edit.
        image_edit.setScaleEnabled(false)
        mRedoUndoController.updateEnabled(false)
        QMUIViewHelper.slideIn(view, 200, null, true, QMUIDirection.BOTTOM_TO_TOP)
    }

    /**
     * 隐藏操作界面
     * @param view View
     */
    internal fun hideOp(view: View) {
        // Resetting the mode makes the next back press take the exit path in doOnBackPressed.
        mMode = MODE_NONE
        image_edit.visibility = View.VISIBLE
        image_edit.setScaleEnabled(true)
        mRedoUndoController.updateEnabled(true)
        QMUIViewHelper.slideOut(view, 200, null, true, QMUIDirection.TOP_TO_BOTTOM)
    }

    /**
     * 涂鸦
     */
    private fun initGraffiti() {

        //画笔宽度
        seekbar_graffiti.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            // Width is applied only when the drag ends, and the bar maps to width by adding 10, so
            // progress 0 gives 10f and progress 25 gives 35f.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (paint_panel.isEraser()) {
                    paint_panel.setEraserWidth(seekbar_graffiti.progress + 10f)
                } else {
                    paint_panel.setPaintWidth(seekbar_graffiti.progress + 10f)
                }
            }

        })

        //画笔颜色
        val colorAdapter = GraffitiColorAdapter()
        // The color changes only when updateCheckPosition returns true.
        colorAdapter.setOnItemClickListener { _, _, position ->
            if (colorAdapter.updateCheckPosition(position)) {
                paint_panel.setColor(colorAdapter.getItem(position))
            }
        }
        recycler_graffiti_color.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recycler_graffiti_color.adapter = colorAdapter
        (recycler_graffiti_color.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        //画笔类型
        qib_graffiti_p.isSelected = true
        qib_graffiti_p.setOnClickListener {
            // Repeated taps on the active tool are ignored; switching swaps both icons, toggles
            // eraser mode and moves the bar to the new tool's width.
            if (!qib_graffiti_p.isSelected) {
                qib_graffiti_p.isSelected = true
                qib_graffiti_p.setImageResource(R.mipmap.draw_graffiti_p_s)
                qib_graffiti_e.isSelected = false
                qib_graffiti_e.setImageResource(R.mipmap.draw_graffiti_e)
                paint_panel.setEraser(false)
                // Inverse of the +10 mapping: a paint width of 30f puts the bar at 20.
                seekbar_graffiti.progress = paint_panel.getPaintWidth().toInt() - 10
            }
        }

        qib_graffiti_e.setOnClickListener {
            if (!qib_graffiti_e.isSelected) {
                qib_graffiti_p.isSelected = false
                qib_graffiti_p.setImageResource(R.mipmap.draw_graffiti_p)
                qib_graffiti_e.isSelected = true
                qib_graffiti_e.setImageResource(R.mipmap.draw_graffiti_e_s)
                paint_panel.setEraser(true)
                seekbar_graffiti.progress = paint_panel.getEraserWidth().toInt() - 10
            }
        }

        //关闭和完成
        qib_graffiti_close.setOnClickListener {
            // Closing discards nothing explicitly; it hides the paint layer and restores the panel
            // state via hideOp.
            paint_panel.visibility = View.GONE
            hideOp(cl_graffiti)
        }
        qib_graffiti_sure.setOnClickListener {
            doGraffiti()
        }
    }

    private fun doGraffiti() {
        showLoadingC("正在创作...")
        // The work runs on a new thread with this activity as its context, so it must not touch
        // views directly.
        thread(block = DrawImageActivityDoGraffitiClosure(this));
    }

    /**
     * 加载合成画板
     * @param doNext Canvas.(Matrix, Bitmap) -> Unit
     */
    internal fun loadCompose(doNext: (Canvas, Matrix, Bitmap) -> Unit) {
        // This matrix maps bitmap pixels to view coordinates for the current zoom and pan.
        val matrix = image_edit.getImageViewMatrix()

        // Canvas needs a mutable bitmap, so the picture is copied into a mutable ARGB_8888 bitmap
        // instead of drawing on mBitmap.
        val cropBitmap = Bitmap.createBitmap(mBitmap).copy(Bitmap.Config.ARGB_8888, true)
        val mCanvas = Canvas(cropBitmap)

        val arr = FloatArray(9)
        matrix.getValues(arr)

        val m3 = Matrix3(arr)
        // The inverse maps view coordinates back to bitmap pixels; with the picture shown at scale
        // 0.5 and no translation, a point at view x 100 lands on bitmap x 200.
        val inverseMatrix = m3.inverseMatrix()
        val cropMatrix = Matrix()
        cropMatrix.setValues(inverseMatrix.values)
        doNext(mCanvas, cropMatrix, cropBitmap)
    }

    /**
     * 文字操作
     */
    @SuppressLint("SetTextI18n")
    private fun initText() {
        val typefaces = arrayListOf<String>()
        typefaces.add("默认字体")
        // Each asset file under typeface is listed as "typeface/<name>" after the default entry;
        // if listing returns null only the default remains.
        val typefacePath = assets.list("typeface")
        typefacePath?.forEach {
            typefaces.add("typeface/${it}")
        }
        val typefaceAdapter = TypefaceAdapter(typefaces)
        typefaceAdapter.setOnItemClickListener { _, _, position ->
            if (typefaceAdapter.updateCheckPosition(position)) {
                text_sticker_panel.setTypeface(typefaceAdapter.getTypeface(position))
            }
        }

        recycler_text_typeface.layoutManager = LinearLayoutManager(this)
        recycler_text_typeface.adapter = typefaceAdapter
        (recycler_text_typeface.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        val colorAdapter = ColorAdapter()
        colorAdapter.setOnItemClickListener { _, _, position ->
            if (colorAdapter.updateCheckPosition(position)) {
                text_sticker_panel.setTextColor(colorAdapter.getItem(position))
            }
        }
        // Colors are laid out eight per row.
        recycler_text_color.layoutManager = GridLayoutManager(this, 8)
        recycler_text_color.adapter = colorAdapter
        (recycler_text_color.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        qtv_text_typeface.isSelected = true
        // Both tabs are restyled after their selection flags change, so each picks the gradient
        // matching its new state.
        setTextColor(qtv_text_typeface)
        qtv_text_typeface.setOnClickListener {
            if (!qtv_text_typeface.isSelected) {
                qtv_text_typeface.isSelected = true
                qtv_text_color.isSelected = false
                setTextColor(qtv_text_typeface)
                setTextColor(qtv_text_color)
                // INVISIBLE rather than GONE keeps the area's size while switching lists.
                recycler_text_typeface.visibility = View.VISIBLE
                recycler_text_color.visibility = View.INVISIBLE
            }
        }
        qtv_text_color.setOnClickListener {
            if (!qtv_text_color.isSelected) {
                qtv_text_typeface.isSelected = false
                qtv_text_color.isSelected = true
                setTextColor(qtv_text_typeface)
                setTextColor(qtv_text_color)
                recycler_text_typeface.visibility = View.INVISIBLE
                recycler_text_color.visibility = View.VISIBLE
            }
        }

        qib_text_close.setOnClickListener {
            resetText()
            // After resetting, the view is set back to the committed picture.
            image_edit.setImageBitmap(mBitmap)
        }

        qib_text_sure.setOnClickListener {
            applyText()
        }

        et_content.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Every edit is mirrored into the sticker panel.
                text_sticker_panel.setText(et_content.text.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        text_sticker_panel.setText("输入文字")
        text_sticker_panel.setEditText(et_content)
    }

    private fun setTextColor(textview: TextView) {
        val paint = textview.paint
        // A selected tab gets a vertical two-color gradient spanning the view's current height; an
        // unselected one gets a white-to-white shader, which reads as plain white because the
        // shader takes precedence over the text color.
        val shader = if (textview.isSelected) {
            LinearGradient(
                    0f, 0f, 0f, textview.height.toFloat(), intArrayOf(
                    Color.parseColor("#6330EA"),
                    Color.parseColor("#DA44B9")
            ), floatArrayOf(0f, 1f), Shader.TileMode.CLAMP
            )
        } else {
            LinearGradient(
                    0f, 0f, 0f, textview.height.toFloat(), intArrayOf(
                    Color.WHITE,
                    Color.WHITE
            ), floatArrayOf(0f, 1f), Shader.TileMode.CLAMP
            )
        }
        paint.shader = shader
    }

    internal fun resetText() {
        hideOp(cl_text)
        // Clearing comes first: setting et_content afterwards fires the watcher, which pushes the
        // placeholder text back into the panel before it is hidden.
        text_sticker_panel.clearTextContent()
        text_sticker_panel.resetView()
        et_content.setText("输入文字")
        text_sticker_panel.visibility = View.GONE
    }

    private fun applyText() {
        showLoadingC("")
        // Same pattern as doGraffiti, with a loading dialog carrying an empty message.
        thread(block = DrawImageActivityApplyTextClosure(this));
    }

    /**
     * The committed picture; tool panels draw over it and loadCompose copies from it.
     */
    internal lateinit var mBitmap: Bitmap
    internal lateinit var mCurrentBitmap: Bitmap
    private fun setImageBitmap(bitmap: Bitmap) {
        // mBitmap holds the result of Bitmap.createBitmap on the given bitmap, and the view is
        // refit to the screen for each new picture.
        mBitmap = Bitmap.createBitmap(bitmap)
        image_edit.setImageBitmap(mBitmap)
        image_edit.displayType = ImageViewTouchBase.DisplayType.FIT_TO_SCREEN
    }

    /**
     * 切换图片
     * @param newBit Bitmap?
     * @param needPushUndoStack Boolean
     */
    fun changeMainBitmap(newBit: Bitmap?, needPushUndoStack: Boolean) {
        // A null bitmap is ignored, and so is one equal to the current mBitmap.
        if (newBit == null)
            return

        if (mBitmap != newBit) {
            // The controller hears about the bitmap before it is shown only when the caller asks
            // for an undo entry.
            if (needPushUndoStack) {
                mRedoUndoController.switchMainBit(newBit);
            }
            setImageBitmap(newBit);
        }
    }

    override fun adCloseCallBack() {
        super.adCloseCallBack()
        // The follow-up runs later on the top bar's message queue with this activity.
        topBar.post(DrawImageActivityAdCloseCallBackClosure(this))
    }

    override fun doOnBackPressed() {
        when (mMode) {
            MODE_NONE -> {
                // Visible undo or redo buttons are taken as a sign of unsaved edits, so leaving
                // asks for confirmation first.
                if (undo_btn.visibility == View.VISIBLE || redo_btn.visibility == View.VISIBLE) {
                    QMUIDialog.MessageDialogBuilder(this).setMessage("绘画作品还未保存,确认退出吗？")
                            .addAction("取消", DrawImageActivityDoOnBackPressedClosure)
                            .addAction("确定") { dialog, _ ->
                                dialog.dismiss()
                                // Leaves through the parent's back handling only after the dialog
                                // is dismissed.
                                super.doOnBackPressed()
                            }
                            .show()
                } else {
                    super.doOnBackPressed()
                }
            }
            MODE_PAINT -> {
                // Back inside a panel acts as that panel's close button, which also resets mMode.
                qib_graffiti_close.performClick()
            }
            MODE_TEXT -> {
                qib_text_close.performClick()
            }
        }
    }

    override fun onDestroy() {
        // init() may have finished early without creating the controller
        if (::mRedoUndoController.isInitialized) {
            // The controller is released before the parent's teardown runs.
            mRedoUndoController.onDestroy()
        }
        super.onDestroy()
    }
}
