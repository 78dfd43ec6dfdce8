package app.flows;

import hg1.l;

import descriptors.m;

/**
 * Adapter to NodeOperations.transform. A node that is not an m throws ClassCastException.
 */
class NodeTransformer implements l {

    public static final NodeTransformer INSTANCE = new NodeTransformer();

    public NodeTransformer() { }

    @Override
    public Object invoke(Object node) {
        return NodeOperations.transform((m) node);
    }
}
