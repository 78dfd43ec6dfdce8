/*
 * Function1 adapter returning ProtoMappers.mapType for its argument, which must be a TypeElement
 * or the cast throws ClassCastException.
 */
package adapters2;

import functions.Function1;

import types.TypeElement;

class ProtoTypeMapper implements Function1 {

    public static final ProtoTypeMapper INSTANCE = new ProtoTypeMapper();

    public ProtoTypeMapper() {
    }

    @Override
    public Object invoke(Object protoEvent) {
        return ProtoMappers.mapType((TypeElement) protoEvent);
    }
}
