/*
 * Turns text or a drawable resource into a bitmap and adds it to a StickerView. Sizes come from
 * the view's current dimensions, so the view must already be laid out.
 */
package com.zero.magicshow.stickers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

public class StickerUtils {

    public static void addTextSticker(StickerView stickerView, String text, int color, Typeface typeface) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTypeface(typeface);
        paint.setTextSize(Math.min(stickerView.getWidth(), stickerView.getHeight()) / 8f);
        Paint.FontMetrics fm = paint.getFontMetrics();
        String[] lines = text.split("\n");
        float lineHeight = fm.bottom - fm.top;
        // Starts at 1 so an empty string still yields a bitmap at least one pixel wide.
        float width = 1;
        for (String line : lines) {
            width = Math.max(width, paint.measureText(line));
        }
        Bitmap bitmap = Bitmap.createBitmap((int) Math.ceil(width), (int) Math.ceil(lineHeight * lines.length), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (int i = 0; i < lines.length; i++) {
            // fm.top is negative, so lineHeight * i - fm.top places each baseline low enough for
            // the line's tallest glyphs.
            canvas.drawText(lines[i], 0, lineHeight * i - fm.top, paint);
        }
        //太长的文字缩小到贴纸区域内
        stickerView.addSticker(bitmap, Math.min(1f, stickerView.getWidth() * 0.9f / bitmap.getWidth()));
    }

    public static void addSticker(StickerView stickerView, int rawResId) {
        Bitmap bitmap = BitmapFactory.decodeResource(stickerView.getResources(), rawResId);
        // Scales the image so its longer side is one third of the view's shorter side.
        float size = Math.min(stickerView.getWidth(), stickerView.getHeight()) / 3f;
        stickerView.addSticker(bitmap, size / Math.max(bitmap.getWidth(), bitmap.getHeight()));
    }
}
