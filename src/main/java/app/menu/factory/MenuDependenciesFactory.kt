package app.menu.factory

import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.torvavio.RequestClient

/**
 * Factory class for creating dependencies.
 */
open class MenuDependenciesFactory {

    /**
     * Creates a new instance of [SystemGroupStore].
     */
    fun createMsaManager(): SystemGroupStore = SystemGroupStoreDelegate()

    /**
     * Each call builds a new instance and nothing is cached, so callers that need shared state
     * must keep one.
     */
    fun createMenuStateProvider(): RequestClient = SessionManager2()
}
