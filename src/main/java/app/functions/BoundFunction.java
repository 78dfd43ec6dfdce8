/*
 * Wraps a fixed TypeProjection as a one-argument Kotlin function: each invoke casts its argument
 * to Descriptor and returns Bindings.bind of the stored projection and that descriptor. A
 * non-Descriptor argument throws ClassCastException.
 */
package app.functions;

import kotlin.jvm.functions.Function1;

import descriptors.Descriptor;

import app.types.TypeProjection;

class BoundFunction implements Function1 {

    //region --- Instance Fields ---

    private final TypeProjection scope;

    //endregion

    //region --- Construction ---

    public BoundFunction(TypeProjection scope) {
        this.scope = scope;
    }

    //endregion

    //region --- Implementation ---

    @Override
    public Object invoke(Object func) {
        return Bindings.bind(scope, (Descriptor) func);
    }

    //endregion
}
