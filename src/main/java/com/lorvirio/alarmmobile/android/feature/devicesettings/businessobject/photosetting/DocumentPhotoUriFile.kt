/*
 * Pairs a document image id with a Uri so the two can travel in a Parcel. writeToParcel writes the
 * id and then the Uri, and CREATOR reads them back in that same order. The id is -1 when the
 * constructor call leaves it out.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.photosetting

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class DocumentPhotoUriFile(
    val documentImageId: Long = -1,
    val fileUri: Uri
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(documentImageId)
        // This write order must match the read order in createFromParcel, or the long and the Uri
        // are read from the wrong positions.
        parcel.writeParcelable(fileUri, flags)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<DocumentPhotoUriFile> {
        override fun createFromParcel(parcel: Parcel): DocumentPhotoUriFile {
            // The !! throws a NullPointerException if the Uri read back from the parcel is null.
            return DocumentPhotoUriFile(
                parcel.readLong(),
                parcel.readParcelable(DocumentPhotoUriFile::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<DocumentPhotoUriFile?> {
            return arrayOfNulls(size)
        }
    }
}
