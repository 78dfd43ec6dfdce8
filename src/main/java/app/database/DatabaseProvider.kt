/*
 * Exposes AppDatabase through SingletonHolder, whose creator lambda builds the database from a
 * Context.
 */
package app.database

import android.content.Context
import app.throttle.SingletonHolder

object DatabaseProvider : SingletonHolder<AppDatabase, Context>(
    { AppDatabase(it) }
)
