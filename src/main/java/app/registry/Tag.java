/*
 * Empty interface with no methods, usable only as a type marker.
 */
package app.registry;

public interface Tag {
}
