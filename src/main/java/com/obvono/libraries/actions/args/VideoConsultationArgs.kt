/*
 * Carries an OpenTok configuration, an optional origin URL and two flags across Android Parcel
 * boundaries, writing and reading the four fields in one fixed order.
 */
package com.obvono.libraries.actions.args

import android.os.Parcel
import android.os.Parcelable
import com.obvono.libraries.model.OpenTokConfig

data class VideoConsultationArgs constructor(
    val config: OpenTokConfig,
    val originUrl: String?,
    val turbolinksAdapterCallbacksEnabled: Boolean,
    private val isLbt: Boolean
) : Parcelable {

    /**
     * Field order must match the reads in createFromParcel: config, originUrl, then the two flags
     * as 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(config, flags)
        dest.writeString(originUrl)
        dest.writeInt(if (turbolinksAdapterCallbacksEnabled) 1 else 0)
        dest.writeInt(if (isLbt) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoConsultationArgs> {
        /**
         * Reads in write order; any nonzero int becomes true, and a null config makes the !!
         * throw.
         */
        override fun createFromParcel(parcel: Parcel): VideoConsultationArgs = VideoConsultationArgs(
            parcel.readParcelable<OpenTokConfig>(VideoConsultationArgs::class.java.classLoader)!!,
            parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0)
        override fun newArray(size: Int): Array<VideoConsultationArgs?> = arrayOfNulls(size)
    }
}
