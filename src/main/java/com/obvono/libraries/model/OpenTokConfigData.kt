/*
 * Pairs a name with an OpenTokConfig for JSON and Parcel transport. The parcel holds the name
 * followed directly by the nested config's fields. createFromParcel therefore reads the name first
 * and then lets OpenTokConfig.CREATOR consume the rest of the same parcel.
 */
package com.obvono.libraries.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OpenTokConfigData(
        val name: String,
        val data: OpenTokConfig
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        data.writeToParcel(dest, flags)

    }

    companion object CREATOR : Parcelable.Creator<OpenTokConfigData> {
        override fun createFromParcel(parcel: Parcel): OpenTokConfigData {
            return OpenTokConfigData(
                    parcel.readString()!!,
                    OpenTokConfig.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<OpenTokConfigData?> {
            return arrayOfNulls(size)
        }
    }
}
