/*
 * Lets Lazy and ResettableLazy act as property delegates; each property read calls invoke().
 */
package app.threading.guard

import kotlin.reflect.KProperty

operator fun <T> Lazy<T>.getValue(thisRef: Any?, p: KProperty<*>): T = invoke()

operator fun <T> ResettableLazy<T>.getValue(thisRef: Any?, p: KProperty<*>): T = invoke()
