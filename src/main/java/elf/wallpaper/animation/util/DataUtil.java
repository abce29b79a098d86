/*
 * Reads an asset file as UTF-8 text and passes the whole string to VideoModel.arrayJson, which
 * parses it into a list.
 */
package elf.wallpaper.animation.util;

import android.content.Context;

import elf.wallpaper.animation.entity.VideoModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class DataUtil {

    public static List<VideoModel> getVideo(Context context, String assetPath) {
        StringBuilder json = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(assetPath), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line breaks and nothing replaces them, so the lines are joined
                // directly.
                json.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Any read failure returns an empty list instead of throwing.
            return new ArrayList<>();
        }
        return VideoModel.arrayJson(json.toString());
    }
}
