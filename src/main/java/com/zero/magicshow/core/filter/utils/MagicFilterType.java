/*
 * Five preset looks, then the single adjustments, then IMAGE_ADJUST for their combined state.
 */
package com.zero.magicshow.core.filter.utils;

public enum MagicFilterType {
    NONE,
    WARM,
    COOL,
    NOSTALGIA,
    BLACKWHITE,
    CONTRAST,
    SATURATION,
    SHARPEN,
    BRIGHTNESS,
    HUE,
    IMAGE_ADJUST
}
