/*
 * Provides a Play services cancellation token that never asks for cancellation.
 * LocationUpdatesClient passes it to its current-location request.
 */
package safety.location

import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.gms.tasks.OnTokenCanceledListener

// Token that never reports a cancellation request.
@StabilityInferred(parameters = 0)
class CancellationTokenProvider : com.google.android.gms.tasks.CancellationToken() {
    override fun isCancellationRequested(): Boolean {
        return false
    }

    /**
     * The listener is neither stored nor called. It returns the token of a new source that nothing
     * cancels.
     */
    override fun onCanceledRequested(listener: OnTokenCanceledListener): com.google.android.gms.tasks.CancellationToken {
        val token = com.google.android.gms.tasks.CancellationTokenSource().token
        return token
    }
}
