/*
 * Declares an empty final class, with no fields, constructors or methods.
 */
package nami.localmsgs.v1;

public final class LocalMsgsHolderH {
}
