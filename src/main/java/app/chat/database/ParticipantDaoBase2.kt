/*
 * Specializes BaseDao for Participant2 without adding any members.
 */
package app.chat.database

import app.chat.entity.Participant2

abstract class ParticipantDaoBase2 : BaseDao<Participant2>()
