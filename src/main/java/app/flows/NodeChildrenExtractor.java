package app.flows;

import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.utils.DFS;

/**
 * Adapter to NodeOperations.getChildren. A node that is not a ValueParameterDescriptor throws
 * ClassCastException.
 */
class NodeChildrenExtractor implements DFS.Neighbors {

    public static final NodeChildrenExtractor INSTANCE = new NodeChildrenExtractor();

    public NodeChildrenExtractor() { }

    @Override
    public java.lang.Iterable getNeighbors(Object node) {
        return NodeOperations.getChildren((ValueParameterDescriptor) node);
    }
}
