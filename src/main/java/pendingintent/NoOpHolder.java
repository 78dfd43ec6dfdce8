/*
 * Holder implementation with no behaviour; its constructor ignores the listener it receives,
 * including null.
 */
package pendingintent;

final class NoOpHolder implements Holder
{
    NoOpHolder(CallEventListener callEventListener)
    {
    }
}
