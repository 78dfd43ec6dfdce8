/*
 * A stateless one-argument function, shared through INSTANCE, that casts its input to
 * PropertyDescriptor and returns ChatTextMessage.mapValue of it.
 */
package app.ui.binding5;

import descriptors.PropertyDescriptor;

class ValueMapper implements kotlin.jvm.functions.Function1 {
    public static final ValueMapper INSTANCE = new ValueMapper();

    public ValueMapper() {
    }

    @Override
    public Object invoke(Object input) {
        return ChatTextMessage.mapValue((PropertyDescriptor) input);
    }
}
