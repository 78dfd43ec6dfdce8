package app.flows;

import kotlin.jvm.functions.Function1;

import descriptors.b_2;

/**
 * includeHidden is fixed per instance and passed on every call. Nodes must be b_2 or the cast
 * throws.
 */
class FilteredNodeTransformer implements Function1 {

    private final boolean includeHidden;

    public FilteredNodeTransformer(boolean includeHidden) {
        this.includeHidden = includeHidden;
    }

    @Override
    public Object invoke(Object n) {
        return NodeOperations.transformFiltered(includeHidden, (b_2) n);
    }
}
