/*
 * Abstract DAO base that binds the shared BaseDao contract to RichLinkEntity.
 */
package app.database2

import app.chat.database.BaseDao
import app.chat.entity.RichLinkEntity

public abstract class RichLinkDaoBase : BaseDao<RichLinkEntity>()
