/*
 * Holds fixed lists of color ints and mipmap resource ids, each in a static ArrayList that its
 * getter fills on the first call and returns as the same object on every later call. The fill is
 * guarded by isEmpty, so a caller that clears a returned list gets it refilled on the next getter
 * call, while a caller that adds to one changes what every other caller sees. The order of the add
 * calls fixes each entry's index, so any caller that selects entries by position depends on that
 * order.
 */
package elf.wallpaper.animation.util;

import android.graphics.Color;

import elf.wallpaper.animation.R;
import elf.wallpaper.animation.entity.CanvasCropModel;
import elf.wallpaper.animation.entity.CanvasFrameModel;

import java.util.ArrayList;

/**
 * @discription :描述:获取缓存数据
 */
public class ThisUtils {

    /**
     * Backing lists for the getters; each stays empty until its getter first runs.
     */
    private static final ArrayList<Integer> color = new ArrayList<>();
    private static final ArrayList<Integer> graffitiColor = new ArrayList<>();
    private static final ArrayList<Integer> sticker = new ArrayList<>();
    private static final ArrayList<Integer> stickerBig = new ArrayList<>();

    private static final ArrayList<Integer> model = new ArrayList<>();
    private static final ArrayList<CanvasCropModel> cropModels = new ArrayList<>();
    private static final ArrayList<Integer> canvasColors = new ArrayList<>();
    private static final ArrayList<CanvasFrameModel> frameModels = new ArrayList<>();

    /**
     * Color.parseColor turns each #RRGGBB literal into an opaque ARGB int, the same form as the
     * Color constants; once filled, the list holds 24 entries, black and white first.
     */
    public static ArrayList<Integer> getColor() {
        if (color.isEmpty()) {
            color.add(Color.BLACK);
            color.add(Color.WHITE);
            color.add(Color.parseColor("#333333"));
            color.add(Color.parseColor("#666666"));
            color.add(Color.parseColor("#999999"));
            color.add(Color.parseColor("#DDAEA4"));
            color.add(Color.parseColor("#C67670"));
            color.add(Color.parseColor("#B5607D"));
            color.add(Color.parseColor("#B83B5D"));
            color.add(Color.parseColor("#D6447D"));
            color.add(Color.parseColor("#D64431"));
            color.add(Color.parseColor("#B7574C"));
            color.add(Color.parseColor("#7F3728"));
            color.add(Color.parseColor("#B66233"));
            color.add(Color.parseColor("#D59D65"));
            color.add(Color.parseColor("#F6E668"));
            color.add(Color.parseColor("#F4E4B4"));
            color.add(Color.parseColor("#74BD4E"));
            color.add(Color.parseColor("#7EC681"));
            color.add(Color.parseColor("#4B6B77"));
            color.add(Color.parseColor("#6CB0F1"));
            color.add(Color.parseColor("#2E51EC"));
            color.add(Color.parseColor("#0000EA"));
            color.add(Color.parseColor("#4E13EA"));
        }
        return color;
    }

    //涂鸦颜色
    public static ArrayList<Integer> getGraffitiColor() {
        // Nine entries once filled, white first and black third.
        if (graffitiColor.isEmpty()) {
            graffitiColor.add(Color.WHITE);
            graffitiColor.add(Color.parseColor("#B2B2B2"));
            graffitiColor.add(Color.BLACK);
            graffitiColor.add(Color.parseColor("#FE1D1D"));
            graffitiColor.add(Color.parseColor("#671414"));
            graffitiColor.add(Color.parseColor("#FFA216"));
            graffitiColor.add(Color.parseColor("#12AAFF"));
            graffitiColor.add(Color.parseColor("#4908FF"));
            graffitiColor.add(Color.parseColor("#F619FB"));
        }
        return graffitiColor;
    }

    public static ArrayList<Integer> getModel() {
        if (model.isEmpty()) {
            // Filling goes through loadModel rather than inline adds.
            loadModel();
        }
        return model;
    }

    private static void loadModel() {
        // clear makes loadModel leave exactly one entry even if it is called on a non-empty list,
        // so repeated calls never duplicate it.
        model.clear();
        model.add(R.mipmap.kb);
    }

    public static ArrayList<CanvasCropModel> getCropModels() {
        // Five entries, each pairing an ic_cropNN id with its _c counterpart and two ints: 0,0,
        // then 10,10, 4,5, 9,16 and 16,9.
        if (cropModels.isEmpty()) {
            cropModels.add(new CanvasCropModel(R.mipmap.ic_crop01, R.mipmap.ic_crop01_c, 0, 0));
            cropModels.add(new CanvasCropModel(R.mipmap.ic_crop02, R.mipmap.ic_crop02_c, 10, 10));
            cropModels.add(new CanvasCropModel(R.mipmap.ic_crop03, R.mipmap.ic_crop03_c, 4, 5));
            cropModels.add(new CanvasCropModel(R.mipmap.ic_crop04, R.mipmap.ic_crop04_c, 9, 16));
            cropModels.add(new CanvasCropModel(R.mipmap.ic_crop05, R.mipmap.ic_crop05_c, 16, 9));
        }
        return cropModels;
    }

    public static ArrayList<Integer> getCanvasColors() {
        // Eighteen entries once filled, mixing framework constants (BLACK, WHITE, RED at index 9)
        // with parsed literals.
        if (canvasColors.isEmpty()) {
            canvasColors.add(Color.BLACK);//黑色
            canvasColors.add(Color.WHITE);//白色
            canvasColors.add(Color.parseColor("#525252"));
            canvasColors.add(Color.parseColor("#F94141"));
            canvasColors.add(Color.parseColor("#EDC124"));
            canvasColors.add(Color.parseColor("#108D33"));
            canvasColors.add(Color.parseColor("#0D80EA"));
            canvasColors.add(Color.parseColor("#5161F2"));
            canvasColors.add(Color.parseColor("#8F52EE"));
            canvasColors.add(Color.RED);
            canvasColors.add(Color.parseColor("#FF6422"));
            canvasColors.add(Color.parseColor("#EFFF39"));
            canvasColors.add(Color.parseColor("#BDFA3B"));
            canvasColors.add(Color.parseColor("#437E08"));
            canvasColors.add(Color.parseColor("#0DB478"));
            canvasColors.add(Color.parseColor("#22AAA2"));
            canvasColors.add(Color.parseColor("#4C10F6"));
            canvasColors.add(Color.parseColor("#FC9898"));
        }
        return canvasColors;
    }

    public static ArrayList<CanvasFrameModel> getFrameModels() {
        // Ten entries: index 0 passes ic_canvas_frame_none for both arguments, and index k for k =
        // 1 to 9 pairs ic_canvas_frame0k with ic_canvas_frame_d0k.
        if (frameModels.isEmpty()) {
            frameModels.add(new CanvasFrameModel(R.mipmap.ic_canvas_frame_none, R.mipmap.ic_canvas_frame_none));
            frameModels.add(new CanvasFrameModel(R.mipmap.ic_canvas_frame01, R.mipmap.ic_canvas_frame_d01));
            frameModels.add(new CanvasFrameModel(R.mipmap.ic_canvas_frame02, R.mipmap.ic_canvas_frame_d02));
            frameModels.add(new CanvasFrameModel(R.mipmap.ic_canvas_frame03, R.mipmap.ic_canvas_frame_d03));
            frameModels.add(new CanvasFrameModel(R.mipmap.ic_canvas_frame04, R.mipmap.ic_canvas_frame_d04));
            frameModels.add(new CanvasFrameModel(R.mipmap.ic_canvas_frame05, R.mipmap.ic_canvas_frame_d05));
            frameModels.add(new CanvasFrameModel(R.mipmap.ic_canvas_frame06, R.mipmap.ic_canvas_frame_d06));
            frameModels.add(new CanvasFrameModel(R.mipmap.ic_canvas_frame07, R.mipmap.ic_canvas_frame_d07));
            frameModels.add(new CanvasFrameModel(R.mipmap.ic_canvas_frame08, R.mipmap.ic_canvas_frame_d08));
            frameModels.add(new CanvasFrameModel(R.mipmap.ic_canvas_frame09, R.mipmap.ic_canvas_frame_d09));
        }
        return frameModels;
    }

}
