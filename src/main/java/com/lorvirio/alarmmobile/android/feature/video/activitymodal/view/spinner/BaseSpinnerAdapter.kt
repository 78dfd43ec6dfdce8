package com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.spinner

import android.content.Context
import android.widget.ArrayAdapter

/**
 * An ArrayAdapter over a fixed list. Subclasses inflate their own rows in getView and
 * getDropDownView, so no row layout is given here; getObjects returns the list they were built
 * with.
 */
abstract class BaseSpinnerAdapter<T>(
    context: Context,
    private val objects: List<T>
) : ArrayAdapter<T>(context, 0, objects) {

    fun getObjects(): List<T> = objects
}
