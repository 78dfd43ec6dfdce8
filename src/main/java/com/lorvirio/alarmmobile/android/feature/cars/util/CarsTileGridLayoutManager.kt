/*
 * A grid layout manager that turns off vertical scrolling for the car tiles.
 */
package com.lorvirio.alarmmobile.android.feature.cars.util

import androidx.recyclerview.widget.GridLayoutManager

class CarsTileGridLayoutManager protected constructor() :
    GridLayoutManager(null, 0) {

    override fun canScrollVertically(): Boolean = false

    companion object
}
