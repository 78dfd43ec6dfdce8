/*
 * Four constants naming the function, property, getter and setter kinds.
 */
package oi1;

public enum d_2 {
    FUNCTION,
    PROPERTY,
    PROPERTY_GETTER,
    PROPERTY_SETTER;
}
