package com.lorvirio.alarmmobile.android.util.collection

import androidx.annotation.StringRes

import com.lorvirio.alarmmobile.android.R

/**
 * The subtitle defaults to R.string.empty_string, so subclasses may pass only a title.
 */
abstract class ItemResourcesCollection(
    @StringRes titleResId: Int,
    @StringRes subtitleResId: Int = R.string.empty_string
) : BaseResourcesCollection<ResTuple>(titleResId, subtitleResId)
