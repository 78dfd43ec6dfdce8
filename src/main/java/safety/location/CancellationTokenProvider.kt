package safety.location

import androidx.compose.runtime.internal.StabilityInferred
import f51.h

// Token that never reports a cancellation request.
@StabilityInferred(parameters = 0)
class CancellationTokenProvider : f51.a_2() {
    override fun a(): Boolean {
        return false
    }

    /**
     * The listener is never stored or called.
     */
    override fun b(listener: h): f51.a_2 {
        val token = f51.b_2().b()
        return token
    }
}
