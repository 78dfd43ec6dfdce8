package pairing2;

import coroutine.ContextElementBase;
import coroutine.ExecutionContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Every exception passed here is dropped without logging or rethrow. The caller supplies the key.
 */
public final class QuietExceptionHandler6 extends ContextElementBase implements CoroutineExceptionHandler
{
    public QuietExceptionHandler6(final CoroutineExceptionHandler.Key key) {
        super(key);
    }
    
    @Override
    public final void handleException(final ExecutionContext context, final Throwable t) {
        // Exceptions are ignored.
    }
}
