/*
 * Stores a RecyclerView item position and an offset as an immutable value that can be written to
 * and rebuilt from a Parcel. Two instances are equal only when both numbers match, and the parcel
 * code writes and reads the two ints in one fixed order.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.ui.recyclerview

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView

/**
 * With no arguments it holds RecyclerView.NO_POSITION and offset 0, so no item is recorded.
 */
class RecyclerViewPosition(
    val scrolledPosition: Int = RecyclerView.NO_POSITION,
    val scrollOffset: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecyclerViewPosition) return false
        if (scrolledPosition != other.scrolledPosition) return false
        return scrollOffset == other.scrollOffset
    }

    override fun hashCode(): Int {
        var result = scrolledPosition
        result = 31 * result + scrollOffset
        return result
    }

    override fun toString(): String {
        return "RecyclerViewPosition(scrolledPosition=$scrolledPosition, scrollOffset=$scrollOffset)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(scrolledPosition)
        dest.writeInt(scrollOffset)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecyclerViewPosition> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<RecyclerViewPosition> {
        override fun createFromParcel(parcel: Parcel): RecyclerViewPosition {
            // Kotlin evaluates arguments left to right, so the first int read becomes
            // scrolledPosition, matching the write order in writeToParcel.
            return RecyclerViewPosition(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<RecyclerViewPosition?> {
            return arrayOfNulls(size)
        }
    }
}
