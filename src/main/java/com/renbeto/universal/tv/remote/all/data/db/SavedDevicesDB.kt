package com.renbeto.universal.tv.remote.all.data.db

import K0.k_2
import L0.a_2
import Q0.c_2
import app.devices.SavedDevicesDao

abstract class SavedDevicesDB : k_2() {
    abstract fun getSavedDevicesDao(): SavedDevicesDao

    companion object {
        @JvmField
        val MIGRATION_1_2 = Migration1To2()
    }

    /**
     * Moves the schema from version 1 to 2 by adding three columns, so rows already stored keep
     * their data.
     */
    class Migration1To2 : a_2(1, 2) {
        override fun a(db: c_2) {
            db.p("ALTER TABLE SavedDevices ADD COLUMN deviceType TEXT")
            db.p("ALTER TABLE SavedDevices ADD COLUMN androidDeviceUri TEXT")
            // SQLite only lets a NOT NULL column be added with a non-null default, which existing
            // rows then take.
            db.p("ALTER TABLE SavedDevices ADD COLUMN modelName TEXT NOT NULL DEFAULT ''")
        }
    }

}
