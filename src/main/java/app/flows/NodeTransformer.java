package app.flows;

import kotlin.jvm.functions.Function1;

import descriptors.m;

/**
 * Adapter to NodeOperations.transform. A node that is not an m throws ClassCastException.
 */
class NodeTransformer implements Function1 {

    public static final NodeTransformer INSTANCE = new NodeTransformer();

    public NodeTransformer() { }

    @Override
    public Object invoke(Object node) {
        return NodeOperations.transform((m) node);
    }
}
