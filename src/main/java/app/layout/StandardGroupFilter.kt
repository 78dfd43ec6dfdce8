/*
 * A singleton with no overrides of its own, so it behaves exactly as DefaultGroupFilter.
 */
package app.layout

object StandardGroupFilter : DefaultGroupFilter() {
}
