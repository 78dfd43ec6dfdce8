package app.functional.adapters;

/**
 * The argument must be a RequestProcessor, otherwise the cast throws ClassCastException.
 */
class ArgFunction implements kotlin.jvm.functions.Function1 {

    private final bi1.c_2 source;

    public ArgFunction(bi1.c_2 source) {
        this.source = source;
    }

    @Override
    public Object invoke(Object p1) {
        return Mappers.mapWith(this.source, (RequestProcessor) p1);
    }
}
