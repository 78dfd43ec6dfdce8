/*
 * One-argument Kotlin function that casts its argument to EntryKey and returns
 * ConfigValues.handleStatusResult for it and the stored ConfigValues; other types throw
 * ClassCastException.
 */
package metadata.model;

import kotlin.jvm.functions.Function1;

import keys.EntryKey;

class StatusResultHandler implements Function1 {
    private final ConfigStore.ConfigValues source;

    public StatusResultHandler(ConfigStore.ConfigValues sensorValueBinder) {
        this.source = sensorValueBinder;
    }

    @Override
    public Object invoke(Object value) {
        return ConfigStore.ConfigValues.handleStatusResult(this.source, (EntryKey) value);
    }
}
