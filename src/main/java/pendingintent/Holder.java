/*
 * Marker interface with no members; HolderProvider hands out an implementation of it.
 */
package pendingintent;

public interface Holder
{
}
