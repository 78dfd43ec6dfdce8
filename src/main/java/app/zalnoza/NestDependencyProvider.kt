/*
 * Builds the SDM client, the thread pool and the delegate presenter that NestZalnoZaPresenter
 * uses. A test or caller can pass a subclass that returns other objects.
 */
package app.zalnoza

import app.ambient.data2.SessionManager2
import app.camera.callback.NestErrorListener
import app.core2.AlarmAppContract
import app.video.presenter.NestPresenter
import com.lorvirio.alarmmobile.android.feature.video.sdm.SdmNestClient
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Builds the collaborators of NestZalnoZaPresenter, so they can be replaced when constructing
 * it.
 */
class NestDependencyProvider {
    fun createSdmRepository(
        listener: NestErrorListener,
        alarmApplication: AlarmAppContract,
    ) = SdmNestClient(listener, alarmApplication)

    /**
     * Each call returns a new pool of four threads, and the caller must shut it down;
     * NestZalnoZaPresenter does this in onStop.
     */
    fun createExecutor(): ExecutorService = Executors.newFixedThreadPool(4)

    fun createNestPresenter(
        alarmApplication: AlarmAppContract,
        listener: NestZalnoZaPresenter,
    ): NestPresenter {
        // Each presenter gets its own new SessionManager2 instance.
        return NestPresenter(
            alarmApplication,
            SessionManager2(),
            listener,
        )
    }
}
