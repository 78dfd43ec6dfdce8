/*
 * Takes the components of a Firebase ComponentRegistrar and returns them in the same order. Each
 * named component gets a factory wrapper, so it is built inside a trace section carrying its name.
 * Unnamed components pass through unchanged. The section is ended in a finally block, so a factory
 * that throws still leaves begin and end paired.
 */
package app.tracing;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrarProcessor;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

public class TracingComponentRegistrar implements ComponentRegistrarProcessor {
    @Override
    public List<Component<?>> processRegistrar(ComponentRegistrar registrar) {
        // A new list is returned and the registrar's own components are left unchanged.
        List<Component<?>> instrumentedComponents = new ArrayList();

        for (Component<?> component : registrar.getComponents()) {
            final String name = component.getName();
            if (name != null) {
                // The loop variable is reassigned below, so the lambda captures this copy and
                // calls the factory of the unwrapped component.
                final Component original = component;
                // Named components are created inside a trace section carrying their name.
                component = original.withFactory((container) -> {
                    try {
                        TraceSections.beginSection(name);
                        return original.getFactory().create(container);
                    } finally {
                        TraceSections.endSection();
                    }
                });
            }

            instrumentedComponents.add(component);
        }

        return instrumentedComponents;
    }
}
