/*
 * One-argument Kotlin function that casts its argument to EntryKey and returns
 * ConfigValues.handleItem for it and the stored ConfigValues; other types throw
 * ClassCastException.
 */
package metadata.model;

import kotlin.jvm.functions.Function1;

import keys.EntryKey;

class ItemHandler implements Function1 {
    private final ConfigStore.ConfigValues source;

    public ItemHandler(ConfigStore.ConfigValues sensorValueBinder) {
        this.source = sensorValueBinder;
    }

    @Override
    public Object invoke(Object entry) {
        return ConfigStore.ConfigValues.handleItem(this.source, (EntryKey) entry);
    }
}
