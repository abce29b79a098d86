/*
 * Process-wide Context kept in a public static field for shared access.
 */
package com.zero.magicshow.common.utils;

import android.content.Context;

public class MagicParams {
    public static Context context;
}
