/*
 * Holds one video entry as four public strings and builds lists of them, either by parsing a JSON
 * array with Gson or by returning a fixed two-item list.
 */
package elf.wallpaper.animation.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class VideoModel {
    public String title, img, duration, url;

    public VideoModel(String title, String img, String duration, String url) {
        this.title = title;
        this.img = img;
        this.duration = duration;
        this.url = url;
    }

    public static List<VideoModel> arrayJson(String json) {
        // The anonymous TypeToken subclass keeps the generic ArrayList<VideoModel> type, so Gson
        // builds each array element as a VideoModel. A null input makes fromJson return null.
        Type type = new TypeToken<ArrayList<VideoModel>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(json, type);
    }

    public static List<VideoModel> getVideos() {
        List<VideoModel> data = new ArrayList<>();
        data.add(new VideoModel("", "", "", ""));
        data.add(new VideoModel("", "", "", ""));
        return data;
    }
}
