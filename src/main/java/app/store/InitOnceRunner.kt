package app.store

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// Runs doInitialize at most once; concurrent callers wait on the mutex and re-check completion.
abstract class InitOnceRunner {
    private val mutex = Mutex()
    private val initialized = CompletableDeferred<Unit>()

    suspend fun awaitInitialized() {
        initialized.await()
    }

    suspend fun runIfNeeded() {
        if (initialized.isCompleted) return

        mutex.withLock {
            if (initialized.isCompleted) return

            // If this throws, the deferred stays incomplete, so a later caller retries and
            // awaitInitialized keeps waiting.
            doInitialize()
            initialized.complete(Unit)
        }
    }

    protected abstract suspend fun doInitialize()
}
