/*
 * Exposes one process-wide Holder: class loading stores a shared NoOpHolder in a volatile field,
 * which getHolder returns.
 */
package pendingintent;

public final class HolderProvider
{
    private static final Holder DEFAULT_HOLDER = new NoOpHolder(null);
    
    private static volatile Holder holder;
    
    public static Holder getHolder()
    {
        return HolderProvider.holder;
    }
    
    static
    {
        HolderProvider.holder = HolderProvider.DEFAULT_HOLDER;
    }
}
