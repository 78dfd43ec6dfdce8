/*
 * A Tag holding a route string, compared by route equality.
 */
package app.registry

data class Navigate(val route: String) : Tag
