/*
 * Stateless Kotlin function that casts its argument to String and returns TaskMapper.mapStringKey
 * of it, so INSTANCE can be shared.
 */
package async.tasks;

import kotlin.jvm.functions.Function1;

class StringKeyMapper implements Function1 {
    public static final StringKeyMapper INSTANCE = new StringKeyMapper();

    public StringKeyMapper() {
    }

    @Override
    public Object invoke(Object ignoredKey) {
        return TaskMapper.mapStringKey((String) ignoredKey);
    }
}
