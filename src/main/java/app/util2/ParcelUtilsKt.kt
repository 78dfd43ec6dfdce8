package app.util2

import android.os.Parcel

/**
 * Write a Boolean value to the Parcel in a SDK version-aware way
 * Uses boolean if available, otherwise converts to int
 */
fun Parcel.writeBooleanCompat(value: Boolean, versionUtilsAPI: FeatureSupport = DefaultFeatureSupport) {
    // The reader must take the same branch as the writer, or the value is read in the wrong form.
    if (versionUtilsAPI.isFeatureAvailable) {
        writeBoolean(value)
    } else {
        writeInt(if (value) 1 else 0)
    }
}

/**
 * Read a Boolean value from the Parcel in a SDK version-aware way
 * Uses boolean if available, otherwise converts from int
 */
fun Parcel.readBooleanCompat(versionUtilsAPI: FeatureSupport = DefaultFeatureSupport): Boolean {
    return if (versionUtilsAPI.isFeatureAvailable) {
        readBoolean()
    } else {
        readInt() != 0
    }
}

/**
 * Write Enum type
 */
fun <T : Enum<T>?> Parcel.writeEnumOrdinal(value: T) {
    // A null enum is written as -1; ordinals move if constants are reordered.
    writeInt(value?.ordinal ?: -1)
}
