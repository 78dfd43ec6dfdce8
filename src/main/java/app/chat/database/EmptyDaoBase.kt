/*
 * Declares an empty abstract class with no members, which EmptyDao extends.
 */
package app.chat.database

abstract class EmptyDaoBase
