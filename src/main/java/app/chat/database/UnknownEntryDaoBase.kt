/*
 * Specializes BaseDao for UnknownEntry without adding any members.
 */
package app.chat.database

import app.chat.entity.UnknownEntry

abstract class UnknownEntryDaoBase : BaseDao<UnknownEntry>()
