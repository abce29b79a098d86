/*
 * Maps the app's channel string resource to a numeric channel id, returning null when the string
 * matches none of the known keys.
 */
package elf.wallpaper.animation.entity

import elf.wallpaper.animation.App
import elf.wallpaper.animation.R

object ChannelIdConfig {

    private val values = hashMapOf(Pair("huawei",8),
        Pair("vivo",9),Pair("xiaomi",11),
        Pair("oppo",12), Pair("tecent",13),
        Pair("wandoujia",14),Pair("three",15),
        Pair("baidu",16),Pair("meizu",17)
    )

    @JvmStatic
    fun getValue(): Int? {
        return values[App.getContext().getString(R.string.channel)]
    }
}
