/*
 * Carries the ZalnoZaFound flag from a command reply and makes it Parcelable. writeToParcel and
 * ParcelableCreator must stay symmetric: exactly one int is written, and that same int is read
 * back into a new instance.
 */
package com.lorvirio.alarmmobile.android.feature.video.webservice.response

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseCommandResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
class ProtectZalnoZaResponse(
    @Json(name = "ZalnoZaFound")
    val mZalnoZaFound: Boolean = false,
) : BaseCommandResponse(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProtectZalnoZaResponse> = ParcelableCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only mZalnoZaFound is written, as 1 or 0. Inherited BaseCommandResponse state does not
     * travel through the parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (mZalnoZaFound) 1 else 0)
    }

    class ParcelableCreator : Parcelable.Creator<ProtectZalnoZaResponse> {

        override fun createFromParcel(source: Parcel): ProtectZalnoZaResponse {
            // Any nonzero int reads as true, which matches the 1 that writeToParcel writes for
            // true.
            return ProtectZalnoZaResponse(mZalnoZaFound = source.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ProtectZalnoZaResponse?> {
            return arrayOfNulls(size)
        }
    }

}
