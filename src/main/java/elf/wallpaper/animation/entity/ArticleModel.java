/*
 * Serializable title and file path, held in public fields.
 */
package elf.wallpaper.animation.entity;

import java.io.Serializable;

public class ArticleModel implements Serializable {
    public String title;
    public String filePath;
}
