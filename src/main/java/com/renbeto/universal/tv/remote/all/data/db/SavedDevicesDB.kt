/*
 * Declares the Room database for saved devices, whose DAO getter SavedDevicesDB_Impl implements,
 * and a manual migration from version 1 to 2 that adds three columns to SavedDevices.
 */
package com.renbeto.universal.tv.remote.all.data.db

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.devices.SavedDevicesDao

abstract class SavedDevicesDB : RoomDatabase() {
    abstract fun getSavedDevicesDao(): SavedDevicesDao

    companion object {
        @JvmField
        val MIGRATION_1_2 = Migration1To2()
    }

    class Migration1To2 : Migration(1, 2) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE SavedDevices ADD COLUMN deviceType TEXT")
            db.execSQL("ALTER TABLE SavedDevices ADD COLUMN androidDeviceUri TEXT")
            // SQLite refuses to add a NOT NULL column without a non-null default, so existing rows
            // get an empty modelName.
            db.execSQL("ALTER TABLE SavedDevices ADD COLUMN modelName TEXT NOT NULL DEFAULT ''")
        }
    }

}
