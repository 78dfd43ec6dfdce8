package app.flows;

import descriptors.b_2;

/**
 * includeHidden is fixed per instance and passed on every call. Nodes must be b_2 or the cast
 * throws.
 */
class FilteredNodeChildrenExtractor implements cj1.b_2.c_2 {

    private final boolean includeHidden;

    public FilteredNodeChildrenExtractor(boolean includeHidden) {
        this.includeHidden = includeHidden;
    }

    @Override
    public java.lang.Iterable a(Object n) {
        return NodeOperations.getFilteredChildren(includeHidden, (b_2) n);
    }
}
