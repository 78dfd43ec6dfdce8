/*
 * Wraps another no-argument function so each call hands it to ConfigStore.delegate and returns
 * that result.
 */
package metadata.model;

import kotlin.jvm.functions.Function0;

class DelegatingProvider implements Function0 {
    private final Function0 provider;

    public DelegatingProvider(Function0 configViewModel) {
        this.provider = configViewModel;
    }

    @Override
    public Object invoke() {
        return ConfigStore.delegate(this.provider);
    }
}
