package positioning

import com.calmezo.android.pellevo.model.NamiDeviceInfo
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.FlowCollector

class TimeoutErrorHandler {

    // Timeouts end the flow with a null value; any other error is rethrown.
    suspend operator fun invoke(
        flowCollector: FlowCollector<NamiDeviceInfo?>,
        throwable: Throwable
    ) {

        if (throwable is TimeoutCancellationException) {
            // The timeout reaches collectors as a null value instead of an exception, and the flow
            // then ends.
            flowCollector.emit(null)
        } else throw throwable
    }
}
