/*
 * Holds a frame option's small and large icon resource ids.
 */
package elf.wallpaper.animation.entity

class CanvasFrameModel constructor(icon: Int, bigIcon: Int) {
    val icon = icon
    val bigIcon = bigIcon
}
