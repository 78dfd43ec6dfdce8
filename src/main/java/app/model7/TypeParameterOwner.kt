package app.model7

/** Model uniformly that element owns list of [TypeParameter]. */
interface TypeParameterOwner: Base {
    /**
     * A List, so the owner's type parameter order is kept.
     */
    val typeParameters: List<TypeParameter>
}
