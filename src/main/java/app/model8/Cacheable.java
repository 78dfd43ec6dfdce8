/*
 * Marker interface with no members.
 */
package app.model8;

public interface Cacheable {
}
