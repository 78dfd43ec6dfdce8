/*
 * Zero-argument Kotlin function that calls ProviderHolder.compute with the holder given at
 * construction, each time it is invoked.
 */
package app.functional.adapters;

class ProviderAdapter implements kotlin.jvm.functions.Function0 {

    private final ProviderHolder provider;

    public ProviderAdapter(ProviderHolder provider) {
        this.provider = provider;
    }

    @Override
    public Object invoke() {
        return ProviderHolder.compute(this.provider);
    }
}
