/*
 * Deep-copies a Parcelable by writing it to a pooled Parcel, rewinding, and reading it back with
 * the receiver's class loader.
 */
@file:JvmName("ParcelableCloner")

package app.util2

import android.os.Parcel
import android.os.Parcelable

/**
 * Extension function to clone a Parcelable using Parcel.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Parcelable> T.deepCopy(): T {
    val parcel = Parcel.obtain()
    return try {
        parcel.writeParcelable(this, 0)
        parcel.setDataPosition(0)
        parcel.readParcelable<T>(javaClass.classLoader) as T
    } finally {
        parcel.recycle()
    }
}
