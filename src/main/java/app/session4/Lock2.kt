/*
 * Shared monitor that TellaDorCache and UrlHolder both synchronize on.
 */
package app.session4

internal object Lock2 {
    val LOCK = Any()
}
