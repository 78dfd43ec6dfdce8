/*
 * Throws IllegalStateException with the given message via fail.
 */
package app.errors2

import java.util.concurrent.ConcurrentHashMap

object Errors {
	private val cache = ConcurrentHashMap<() -> Any?, Any>()
	fun fail(message: String = "should not be called"): Nothing = error(message)
}
