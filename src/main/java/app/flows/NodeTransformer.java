package app.flows;

import kotlin.jvm.functions.Function1;

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;

/**
 * Adapter to NodeOperations.transform. A node that is not a DeclarationDescriptor throws
 * ClassCastException.
 */
class NodeTransformer implements Function1 {

    public static final NodeTransformer INSTANCE = new NodeTransformer();

    public NodeTransformer() { }

    @Override
    public Object invoke(Object node) {
        return NodeOperations.transform((DeclarationDescriptor) node);
    }
}
