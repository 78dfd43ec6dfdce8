/*
 * Describes a callable property with accessors: it exposes its getter, setter, accessor list and
 * backing and delegate field types, and returns PropertyDescriptor from original, substitute and
 * getOverridden.
 */
package descriptors;

import java.util.Collection;
import java.util.List;

import types.TypeSubstitutor;

public interface PropertyDescriptor extends CallableMemberDescriptor, VariableWithAccessorsDescriptor {
   FieldType getBackingFieldType();

   FieldType getDelegateType();

   PropertyDescriptor getOriginal();

   PropertyDescriptor substitute(TypeSubstitutor substitutor);

   @Override
   Collection<? extends PropertyDescriptor> getOverridden();

   PropertyGetterDescriptor getGetter();

   PropertySetterDescriptor getSetter();

   List<PropertyAccessorDescriptor> getValueParameters();
}
