/*
 * A final class with no members, declaring no constants or behaviour.
 */
package pairing;

public final class PairingConstants {
}
