/*
 * Stateless one-argument Kotlin function that casts its argument to RequestProcessor and passes it
 * to Mappers.mapDefault.
 */
package app.functional.adapters;

class DefaultFunction implements kotlin.jvm.functions.Function1 {
    public static final DefaultFunction INSTANCE = new DefaultFunction();

    public DefaultFunction() {
    }

    @Override
    public Object invoke(Object p1) {
        return Mappers.mapDefault((RequestProcessor) p1);
    }
}
