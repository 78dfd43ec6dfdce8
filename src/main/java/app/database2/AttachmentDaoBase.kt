/*
 * Room DAO with no queries of its own; its operations come from BaseDao typed to AttachmentEntity.
 */
package app.database2

import androidx.room.Dao
import app.chat.database.BaseDao
import app.chat.entity.AttachmentEntity

@Dao
abstract class AttachmentDaoBase : BaseDao<AttachmentEntity>()
