package app.streamprovider

import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import mobile.streamlog.StreamLogUploader

/**
 * Builds the uploader that sends a stream log batch for [app.streamlog.StreamLogUploader], which
 * hears the upload's result as [listener].
 */
interface DependencyProviderFactory {
    fun create(application: AlarmAppContract, listener: ViewCallbacks.ViewDispatcher): StreamLogUploader
}
