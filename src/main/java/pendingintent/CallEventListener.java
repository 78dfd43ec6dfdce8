package pendingintent;

/**
 * The listener a holder is made with; NoOpHolder takes one and ignores it, so it declares no members.
 */
public interface CallEventListener
{
}
