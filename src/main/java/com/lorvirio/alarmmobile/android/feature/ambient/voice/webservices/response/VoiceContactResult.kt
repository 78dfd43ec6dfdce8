/*
 * Describes one voice contact with four string fields, all defaulting to empty, and makes it
 * Parcelable for passing through an Android Parcel. writeToParcel and CREATOR handle the fields in
 * the same order.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.voice.webservices.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VoiceContactResult(
  val id: String = "",
  val nickname: String = "",
  val participantId: String = "",
  val participantImageUrl: String = ""
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  /**
   * The order here must match createFromParcel exactly, since a Parcel carries no field names.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      writeString(id)
      writeString(nickname)
      writeString(participantId)
      writeString(participantImageUrl)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<VoiceContactResult> = object : Parcelable.Creator<VoiceContactResult> {
      override fun createFromParcel(parcel: Parcel): VoiceContactResult {
        // Each read uses !!, so a null string in the parcel throws.
        return VoiceContactResult(
          id = parcel.readString()!!,
          nickname = parcel.readString()!!,
          participantId = parcel.readString()!!,
          participantImageUrl = parcel.readString()!!
        )
      }

      override fun newArray(size: Int): Array<VoiceContactResult?> {
        return arrayOfNulls(size)
      }
    }
  }
}
