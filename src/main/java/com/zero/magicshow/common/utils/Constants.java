/*
 * Preset filters offered for selection, in order. The adjustment types of MagicFilterType are left
 * out.
 */
package com.zero.magicshow.common.utils;

import com.zero.magicshow.core.filter.utils.MagicFilterType;

public class Constants {
    public static final MagicFilterType[] FILTER_TYPES = new MagicFilterType[]{
            MagicFilterType.NONE,
            MagicFilterType.WARM,
            MagicFilterType.COOL,
            MagicFilterType.NOSTALGIA,
            MagicFilterType.BLACKWHITE
    };
}
