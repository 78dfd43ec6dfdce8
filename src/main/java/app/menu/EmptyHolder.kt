/*
 * Stateless singleton that MenuItemDelegate uses as its item type, so rows carry no data.
 */
package app.menu

object EmptyHolder
