/*
 * Empty interface with no members; implementing it adds no behaviour.
 */
package pairing2;

public interface Marker {
}
