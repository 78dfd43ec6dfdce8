package app.util2

import android.os.Parcelable

/**
 * Utility class to handle Parcelable operations
 */
class ParcelableWrapper {

    /**
     * Copies a Parcelable by writing it to a Parcel and reading it back
     */
    fun copyParcelable(parcelable: Parcelable): Parcelable {
        // Returns the same value as deepCopy, typed only as Parcelable.
        return parcelable.deepCopy()
    }

}
