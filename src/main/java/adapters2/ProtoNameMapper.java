/*
 * Function1 adapter that casts its argument to TypeElement and returns ProtoMappers.mapName of it;
 * INSTANCE is one shared instance.
 */
package adapters2;

import functions.Function1;

import types.TypeElement;

class ProtoNameMapper implements Function1 {

    public static final ProtoNameMapper INSTANCE = new ProtoNameMapper();

    public ProtoNameMapper() {
    }

    @Override
    public Object invoke(Object protoEvent) {
        return ProtoMappers.mapName((TypeElement) protoEvent);
    }
}
