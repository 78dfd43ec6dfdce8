/*
 * A stateless singleton that serves as the Baa list item model.
 */
package app.baa.listitem

object BaaListItem
