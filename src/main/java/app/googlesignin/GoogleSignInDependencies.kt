/*
 * Creates the sign-in helper and token future that GoogleSignInManager.initialize takes, returning
 * a new instance on each call.
 */
package app.googlesignin

import android.app.Application
import app.util2.FutureResult

internal class GoogleSignInDependencies {

    fun createSignInHelper(application: Application) : GoogleSignInHelper {
        return GoogleSignInHelper(application)
    }

    fun createFuture() : FutureResult<String> {
        return FutureResult()
    }
}
