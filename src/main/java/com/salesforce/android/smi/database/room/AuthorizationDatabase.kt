package com.salesforce.android.smi.database.room

import app.chat.database.AuthStateDao
import app.database.DatabaseSingleton
import androidx.room.Room as p
import androidx.room.RoomDatabase as w

/**
 * Authorization Room database.
 */
internal abstract class AuthorizationDatabase : w() {
    abstract fun getAuthorizationTokenDao(): AuthStateDao

    /**
     * The builder gets the application context, so this singleton never keeps an Activity alive.
     */
    companion object :
        DatabaseSingleton<AuthorizationDatabase>("auth", { context, dbName, supportFactory ->
            p.a(
                context.applicationContext,
                AuthorizationDatabase::class.java,
                dbName
            ).g(supportFactory).f(true).d()
        }, 1)
}
