/*
 * Function1 adapter that passes its argument, cast to TypeElement, to ProtoMappers.mapValue and
 * returns that result unchanged.
 */
package adapters2;

import functions.Function1;

import types.TypeElement;

class ProtoValueMapper implements Function1 {

    public static final ProtoValueMapper INSTANCE = new ProtoValueMapper();

    public ProtoValueMapper() {
    }

    @Override
    public Object invoke(Object protoEvent) {
        return ProtoMappers.mapValue((TypeElement) protoEvent);
    }
}
