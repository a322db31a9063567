/*
 * Holds the settings for one video consultation session, read from JSON by the generated Moshi
 * adapter and passed between Android components as a Parcelable. A Parcel is read back by
 * position, so writeToParcel and createFromParcel must handle the fields in the same order. A new
 * field has to be added at the same spot in both.
 */
package com.obvono.libraries.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OpenTokConfig (

    val videoConsultationId: String,
    val apiKey: String,
    val videoSessionId: String,
    val token: String,
    val clinicianName: String,
    val publishingStartUrl: String,
    val publishingStopUrl: String,
    val onConnectAttemptUrl: String,
    val onDisconnectAttemptUrl: String,
    val waitingLabel: String?,
    val postHangUpPath: String?,
    val postHangUpAction: String?

) : Parcelable {

     /**
      * No field is a file descriptor, so no content flags are reported.
      */
     override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(videoConsultationId)
        dest.writeString(apiKey)
        dest.writeString(videoSessionId)
        dest.writeString(token)
        dest.writeString(clinicianName)
        dest.writeString(publishingStartUrl)
        dest.writeString(publishingStopUrl)
        dest.writeString(onConnectAttemptUrl)
        dest.writeString(onDisconnectAttemptUrl)
        // The last three fields may be written as null and are read back as nullable. Each of the
        // nine earlier reads uses !!, so a null in any of those positions throws.
        dest.writeString(waitingLabel)
        dest.writeString(postHangUpPath)
        dest.writeString(postHangUpAction)

    }

    companion object CREATOR : Parcelable.Creator<OpenTokConfig> {
        override fun createFromParcel(parcel: Parcel): OpenTokConfig {
            return OpenTokConfig(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OpenTokConfig?> {
            return arrayOfNulls(size)
        }
    }
}
