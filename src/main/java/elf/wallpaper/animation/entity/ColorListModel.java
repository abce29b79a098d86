/*
 * Swatch entry. ColorModel's builders put the same #RRGGBB code in both fields.
 */
package elf.wallpaper.animation.entity;

public class ColorListModel {

    public String img;
    public String title;

    public ColorListModel(String img, String title) {
        this.img = img;
        this.title = title;
    }

}
