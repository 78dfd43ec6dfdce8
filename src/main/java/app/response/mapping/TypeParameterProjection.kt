package app.response.mapping

import descriptors.TypeParameterDescriptor
import types.TypeProjection
import typechecker.TypeCapturerUtils

/**
 * Pairs a type parameter with its in and out projections.
 */
internal class TypeParameterProjection(
    val typeParameter: TypeParameterDescriptor,
    val inProjection: TypeProjection,
    val outProjection: TypeProjection
) {

    // True when the in and out projections are equal
    val isTrivial: Boolean
        get() = TypeCapturerUtils.DEFAULT.equalTypes(inProjection, outProjection)
}
