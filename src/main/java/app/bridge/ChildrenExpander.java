/*
 * Expands a ClassDescriptor into its children for GridLayout by delegating to
 * ProcessingIndicator.childrenOf; it keeps no state, so one shared INSTANCE serves all callers.
 */
package app.bridge;

import app.layout.GridLayout;
import descriptors.ClassDescriptor;

class ChildrenExpander implements GridLayout.CallEventListener {
    public static final ChildrenExpander INSTANCE = new ChildrenExpander();

    public ChildrenExpander() {
    }

    @Override // app.layout.GridLayout.CallEventListener
    public Iterable expand(Object obj) {
        return ProcessingIndicator.childrenOf((ClassDescriptor) obj);
    }
}
