package com.lorvirio.alarmmobile.android.feature.matter.businessobject

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred

/**
 * Sealed class for messages in the commissioning session.
 * They carry their information in typed fields.
 */
@StabilityInferred(parameters = 1)
sealed class CommissioningSessionMessage : Parcelable {

    /**
     * Determines whether two messages are equivalent.
     */
    abstract fun isEquivalentTo(other: CommissioningSessionMessage?): Boolean
}
