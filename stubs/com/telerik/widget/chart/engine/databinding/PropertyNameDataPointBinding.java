// Stand-in for com.telerik.widget.chart.engine.databinding.PropertyNameDataPointBinding (Telerik UI for Android, a vendor download that no registry serves): reads the named
// property through its getter (getName or isName).
package com.telerik.widget.chart.engine.databinding;

import java.lang.reflect.Method;

public class PropertyNameDataPointBinding extends DataPointBinding {
    private final String propertyName;

    public PropertyNameDataPointBinding(String propertyName) {
        this.propertyName = propertyName;
    }

    @Override
    public Object getValue(Object instance) {
        for (String prefix : new String[] {"get", "is"}) {
            for (Class<?> c = instance.getClass(); c != null; c = c.getSuperclass()) {
                try {
                    Method getter = c.getDeclaredMethod(prefix + propertyName);
                    getter.setAccessible(true);
                    return getter.invoke(instance);
                } catch (NoSuchMethodException e) {
                    // Look in the superclass.
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException(instance.getClass() + " has no property " + propertyName);
    }
}
