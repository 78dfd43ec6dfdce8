package app.streamprovider

import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import mobile.streamlog.MobileStreamLogUploader
import mobile.streamlog.StreamLogUploader

/** The app's uploader: [MobileStreamLogUploader] sends the batch through the session. */
class DefaultDependencyProviderFactory : DependencyProviderFactory {
    override fun create(application: AlarmAppContract, listener: ViewCallbacks.ViewDispatcher): StreamLogUploader =
        MobileStreamLogUploader(application, listener)
}
