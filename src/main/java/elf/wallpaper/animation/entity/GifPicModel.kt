/*
 * Parcelable GIF frame entry holding an image path and a long flag, written to and read from the
 * parcel in that same order.
 */
package elf.wallpaper.animation.entity

import android.os.Parcel
import android.os.Parcelable

class GifPicModel(path: String, private val flag: Long) : Parcelable {

    val path = path

    /**
     * A null string read from the parcel becomes an empty path, so path is never null.
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: "", parcel.readLong())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeLong(flag)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GifPicModel> {
        override fun createFromParcel(parcel: Parcel): GifPicModel {
            return GifPicModel(parcel)
        }

        override fun newArray(size: Int): Array<GifPicModel?> {
            return arrayOfNulls(size)
        }
    }

}
