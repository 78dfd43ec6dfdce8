/*
 * Marks a property accessor as a getter; declares no members itself.
 */
package descriptors;

public interface PropertyGetterDescriptor extends PropertyAccessorDescriptor {
}
