/*
 * One-method callback; implementers receive onBack, which has no arguments.
 */
package elf.wallpaper.animation.util;

public interface EditorApplyCallback {
    void onBack();
}
