/*
 * Adapts Mappers.mapWith into a one-argument Kotlin function, binding the stored name and casting
 * each argument to RequestProcessor.
 */
package app.functional.adapters;

import kotlin.reflect.jvm.internal.impl.name.FqName;

class ArgFunction implements kotlin.jvm.functions.Function1 {

    private final FqName source;

    public ArgFunction(FqName source) {
        this.source = source;
    }

    @Override
    public Object invoke(Object p1) {
        return Mappers.mapWith(this.source, (RequestProcessor) p1);
    }
}
