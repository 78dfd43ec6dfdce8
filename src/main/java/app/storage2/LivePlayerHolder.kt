package app.storage2

import app.core2.AppHolder

/**
 * Holds a lazily created, shared [RequestProcessor].
 */
object LivePlayerHolder {
    /**
     * Kotlin's default lazy is synchronized, so one instance is created on first getPlayer() and
     * then reused.
     */
    private val player: Lazy<RequestProcessor> = lazy {
        createPlayer()
    }

    private fun createPlayer(): RequestProcessor {
        return RequestProcessor(AppHolder().getAppInstance().context)
    }

    fun getPlayer(): RequestProcessor {
        return player.value
    }
}
