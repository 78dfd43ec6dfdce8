package com.lorvirio.alarmmobile.android.util.collection

import androidx.annotation.StringRes

import com.lorvirio.alarmmobile.android.R

/**
 * The accessibility instruction defaults to R.string.empty_string, so subclasses may pass only the
 * number of states they hold.
 */
abstract class ItemResourcesCollection(
    expectedCollectionSize: Int,
    @StringRes accessibilityInstructionResId: Int = R.string.empty_string
) : BaseResourcesCollection<ResTuple>(expectedCollectionSize, accessibilityInstructionResId)
