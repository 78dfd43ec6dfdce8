/*
 * Stateless singleton model that marks a placeholder row in a list.
 */
package app.placeholder

object PlaceholderItem
