/*
 * Abstract DAO base that binds the shared BaseDao contract to WebViewEntity.
 */
package app.database2

import app.chat.database.BaseDao
import app.chat.entity.WebViewEntity

public abstract class GenericDaoBase : BaseDao<WebViewEntity>()
