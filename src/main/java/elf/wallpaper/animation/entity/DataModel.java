/*
 * Serializable record of seven strings, so it can travel as a Bundle or Intent extra. type, author
 * and renqi have setters but no getters, so this class can write them but cannot read them back.
 * The other four fields have both.
 */
package elf.wallpaper.animation.entity;

import java.io.Serializable;

public class DataModel implements Serializable {
    private String title;
    private String img;
    private String content;
    private String miaoshu;
    private String type;
    private String author;
    private String renqi;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMiaoshu() {
        return miaoshu;
    }

    public void setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setRenqi(String renqi) {
        this.renqi = renqi;
    }
}
