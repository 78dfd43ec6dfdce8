/*
 * Deferred supplier that runs NetworkInfoMapper.map on the ConfigDescriptor captured at
 * construction each time invoke is called.
 */
package app.supplier;

import descriptors.ConfigDescriptor;

import kotlin.jvm.functions.Function0;

class ConfigSupplier implements Function0<Object> {
    private final ConfigDescriptor config;

    public ConfigSupplier(ConfigDescriptor config) {
        this.config = config;
    }

    @Override
    public Object invoke() {
        return NetworkInfoMapper.map(this.config);
    }
}
