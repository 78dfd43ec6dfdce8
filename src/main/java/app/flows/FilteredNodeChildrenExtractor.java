package app.flows;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.utils.DFS;

/**
 * includeHidden is fixed per instance and passed on every call. Nodes must be
 * CallableMemberDescriptor or the cast throws.
 */
class FilteredNodeChildrenExtractor implements DFS.Neighbors {

    private final boolean includeHidden;

    public FilteredNodeChildrenExtractor(boolean includeHidden) {
        this.includeHidden = includeHidden;
    }

    @Override
    public java.lang.Iterable getNeighbors(Object n) {
        return NodeOperations.getFilteredChildren(includeHidden, (CallableMemberDescriptor) n);
    }
}
