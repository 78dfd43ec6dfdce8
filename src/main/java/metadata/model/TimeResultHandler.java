/*
 * One-argument Kotlin function that casts its argument to EntryKey and returns
 * ConfigValues.handleTimeResult for it and the stored ConfigValues; other types throw
 * ClassCastException.
 */
package metadata.model;

import kotlin.jvm.functions.Function1;

import keys.EntryKey;

class TimeResultHandler implements Function1 {
    private final ConfigStore.ConfigValues source;

    public TimeResultHandler(ConfigStore.ConfigValues sensorValueBinder) {
        this.source = sensorValueBinder;
    }

    @Override
    public Object invoke(Object bundle) {
        return ConfigStore.ConfigValues.handleTimeResult(this.source, (EntryKey) bundle);
    }
}
