/*
 * Image string stored as a row through LitePal; LitePalSupport supplies save and delete for this
 * class's table.
 */
package elf.wallpaper.animation.entity;

import org.litepal.crud.LitePalSupport;

public class MyModel extends LitePalSupport {
    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
