package app.flows;

import descriptors.s1_2;

/**
 * Adapter to NodeOperations.getChildren. A node that is not an s1_2 throws ClassCastException.
 */
class NodeChildrenExtractor implements cj1.b_2.c_2 {

    public static final NodeChildrenExtractor INSTANCE = new NodeChildrenExtractor();

    public NodeChildrenExtractor() { }

    @Override
    public java.lang.Iterable a(Object node) {
        return NodeOperations.getChildren((s1_2) node);
    }
}
