/*
 * Passes the context to each database's getInstance; for FanAppDatabase this yields one shared
 * instance per process.
 */
package com.mimeza.fromm.data.datasource.db

import android.content.Context

object DatabaseModule {
    fun provideAppDatabase(context: Context): FanAppDatabase {
        return FanAppDatabase.getInstance(context)
    }

    fun provideArtiAppDatabase(context: Context): ArtiAppDatabase {
        return ArtiAppDatabase.getInstance(context)
    }
}
