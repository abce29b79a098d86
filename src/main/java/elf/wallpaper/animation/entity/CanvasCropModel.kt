/*
 * Holds a crop option's two icon resources and x, y values.
 */
package elf.wallpaper.animation.entity

class CanvasCropModel constructor(icon: Int, checkIcon: Int, x: Int, y: Int) {
    val icon = icon
    val checkIcon = checkIcon
    val x = x
    val y = y
}
