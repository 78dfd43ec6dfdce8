/*
 * Adds getInstance, which returns peekInstance's value or throws IllegalStateException when that
 * value is null.
 */
package app.call

import app.auth2.Singleton

open class SingletonHolder<T : K, K, A>(creator: (A) -> T) : Singleton<T, K, A>(creator) {

    fun getInstance(): T = peekInstance() ?: throw IllegalStateException("The lib has not been initialized")
}
