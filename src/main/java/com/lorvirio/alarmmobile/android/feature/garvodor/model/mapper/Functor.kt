package com.lorvirio.alarmmobile.android.feature.garvodor.model.mapper

/**
 * A mapper from one model to another, called as a function.
 */
interface Functor<in I, out O> {
    operator fun invoke(inputModel: I): O
}
