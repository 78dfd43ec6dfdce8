// Stand-in for com.telerik.widget.chart.engine.databinding.FieldNameDataPointBinding (Telerik UI for Android, a vendor download that no registry serves): reads the named field.
package com.telerik.widget.chart.engine.databinding;

import java.lang.reflect.Field;

public class FieldNameDataPointBinding extends DataPointBinding {
    private final String fieldName;

    public FieldNameDataPointBinding(String fieldName) {
        this.fieldName = fieldName;
    }

    @Override
    public Object getValue(Object instance) {
        for (Class<?> c = instance.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(instance);
            } catch (NoSuchFieldException e) {
                // Look in the superclass.
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException(instance.getClass() + " has no field " + fieldName);
    }
}
