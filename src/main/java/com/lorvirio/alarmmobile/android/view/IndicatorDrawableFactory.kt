package com.lorvirio.alarmmobile.android.view

import android.content.Context

/**
 * Creates the drawable used for value indicators
 */
class IndicatorDrawableFactory {
    /**
     * Each call builds a new instance. Both colours are resolved from the given context.
     */
    fun createIndicatorDrawable(context: Context): x51.i {
        val shape = x51.n()
                .v()
                .r(x51.m())
                .p(x51.l(0.5f))
                .m()

        return x51.i(shape).apply {
            a0(androidx.core.content.ContextCompat.getColorStateList(context, app.res.R.color.gray_0))
            Z(12f)
            h0(2)
            g0(context.getColor(app.res.R.color.gray_100))
        }
    }

    companion object
}
