/*
 * Coroutine context element acting as a CoroutineExceptionHandler under the key given to its
 * constructor; uncaught failures in a context holding it arrive here instead of at default
 * handling.
 */
package pairing2;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class QuietExceptionHandler3 extends AbstractCoroutineContextElement implements CoroutineExceptionHandler
{
    public QuietExceptionHandler3(final CoroutineExceptionHandler.Key key) {
        super(key);
    }
    
    @Override
    public final void handleException(final CoroutineContext context, final Throwable t) {
        // Exceptions are ignored.
    }
}
