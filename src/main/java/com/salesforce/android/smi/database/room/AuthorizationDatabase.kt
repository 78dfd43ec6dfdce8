/*
 * Declares the Room database for authorization token state, with one DAO accessor and a companion
 * that passes "auth" and a builder lambda to DatabaseSingleton.
 */
package com.salesforce.android.smi.database.room

import app.chat.database.AuthStateDao
import app.database.DatabaseSingleton
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * Authorization Room database.
 */
internal abstract class AuthorizationDatabase : RoomDatabase() {
    abstract fun getAuthorizationTokenDao(): AuthStateDao

    /**
     * The builder opens through the supplied factory and, when Room finds no migration path,
     * rebuilds the database instead of failing, discarding stored tokens.
     */
    companion object :
        DatabaseSingleton<AuthorizationDatabase>("auth", { context, dbName, supportFactory ->
            Room.databaseBuilder(
                context.applicationContext,
                AuthorizationDatabase::class.java,
                dbName
            ).openHelperFactory(supportFactory).fallbackToDestructiveMigration(true).build()
        }, 1)
}
