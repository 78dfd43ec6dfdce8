package app.database2

import app.chat.database.BaseDao
import entities.WebViewEntity

/**
 * Binds BaseDao to WebViewEntity. A subclass supplies the insert and update bodies.
 */
public abstract class GenericDaoBase : BaseDao<WebViewEntity>()
