/*
 * Maps a filter type to the resource ids of its thumbnail drawable and its display name.
 */
package com.zero.magicshow.common.utils;

import com.zero.magicshow.core.filter.utils.MagicFilterType;

import elf.wallpaper.animation.R;

public class FilterTypeHelper {

    public static int FilterType2Thumb(MagicFilterType filterType) {
        // Types without a case, NONE and every adjustment type, get the no-filter thumbnail. A
        // null type throws NullPointerException at the switch.
        switch (filterType) {
            case WARM:
                return R.drawable.filter_thumb_warm;
            case COOL:
                return R.drawable.filter_thumb_cool;
            case NOSTALGIA:
                return R.drawable.filter_thumb_nostalgia;
            case BLACKWHITE:
                return R.drawable.filter_thumb_blackwhite;
            default:
                return R.drawable.filter_thumb_none;
        }
    }

    /**
     * Uses the same fallback as the thumbnail mapping, so unlisted types show the no-filter name.
     */
    public static int FilterType2Name(MagicFilterType filterType) {
        switch (filterType) {
            case WARM:
                return R.string.filter_warm;
            case COOL:
                return R.string.filter_cool;
            case NOSTALGIA:
                return R.string.filter_nostalgia;
            case BLACKWHITE:
                return R.string.filter_blackwhite;
            default:
                return R.string.filter_none;
        }
    }
}
