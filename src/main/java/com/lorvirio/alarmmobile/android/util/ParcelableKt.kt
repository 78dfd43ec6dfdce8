package com.lorvirio.alarmmobile.android.util

import android.os.Parcelable
import androidx.annotation.Keep

/**
 * [Parcelable] with a default [describeContents] implementation.
 */
@Keep
interface ParcelableKt : Parcelable {
        /**
         * Zero means no special objects such as file descriptors are written; implementers that
         * write one must override this.
         */
        override fun describeContents(): Int {
                return 0
        }
}
