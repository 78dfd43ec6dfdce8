/*
 * Makes a new AppFlagsProvider on each call, which get() hands out as a DebugConfig.
 */
package app.auth

import app.util2.AppFlagsProvider
import app.util4.DebugConfig
import app.util4.Provider2

class ClientFactory : Provider2 {
    fun create(): AppFlagsProvider {
        return AppFlagsProvider()
    }

    override fun get(): DebugConfig = create()
}
