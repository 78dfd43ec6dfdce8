/*
 * Adapts a Supplier into a one-argument Kotlin function: invoke casts its argument to Descriptor
 * and returns Functions.invoke of the stored supplier and that descriptor. A non-Descriptor
 * argument throws ClassCastException.
 */
package app.functions;

import app.supplier.Supplier;

import descriptors.Descriptor;

import kotlin.jvm.functions.Function1;

class ArgBindingFunction implements Function1 {

    //region --- Instance Fields ---

    private final Supplier mapper;

    //endregion

    //region --- Construction ---

    public ArgBindingFunction(Supplier mapper) {
        this.mapper = mapper;
    }

    //endregion

    //region --- Invocation ---

    @Override
    public Object invoke(Object scope) {
        return Functions.invoke(mapper, (Descriptor) scope);
    }

    //endregion
}
