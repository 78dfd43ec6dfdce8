package app.flows;

import kotlin.jvm.functions.Function1;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

/**
 * includeHidden is fixed per instance and passed on every call. Nodes must be
 * CallableMemberDescriptor or the cast throws.
 */
class FilteredNodeTransformer implements Function1 {

    private final boolean includeHidden;

    public FilteredNodeTransformer(boolean includeHidden) {
        this.includeHidden = includeHidden;
    }

    @Override
    public Object invoke(Object n) {
        return NodeOperations.transformFiltered(includeHidden, (CallableMemberDescriptor) n);
    }
}
