package com.renbeto.universal.tv.remote.all.data.db

import K0.h_2
import K0.n_2
import L0.a_2
import app.devices.SavedDevicesDao
import app.devices.SavedDevicesDaoImpl
import java.util.Collections
import java.util.Objects

class SavedDevicesDB_Impl : SavedDevicesDB() {
  @Volatile
  @JvmField
  var savedDevicesDao: SavedDevicesDaoImpl? = null

  override fun d(): h_2 {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return h_2(this, _shadowTablesMap, _viewTables, "SavedDevices")
  }

  override fun e(config: K0.c_2): P0.c_2 {
    val _openCallback: n_2 = n_2(config,
        object : n_2.a_2(3) {
      override fun a(db: Q0.c_2) {
        // Column types and NOT NULL flags here must agree with the set checked in f, or validation
        // reports a mismatch right after creation.
        db.p("CREATE TABLE IF NOT EXISTS `SavedDevices` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `originalName` TEXT NOT NULL, `ipAdress` TEXT NOT NULL, `modelName` TEXT NOT NULL, `connType` TEXT NOT NULL, `location` TEXT NOT NULL, `tvImgType` TEXT NOT NULL, `deviceType` TEXT, `androidDeviceUri` TEXT)")
        db.p("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // This hash literal is the same as the first one passed with the callback below, and the
        // two are kept equal.
        db.p("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e03315074caa396c309cb6399ac1f3d6')")
      }

      override fun b(db: Q0.c_2) {
        // Removes the table together with every saved device.
        db.p("DROP TABLE IF EXISTS `SavedDevices`")
        if (this@SavedDevicesDB_Impl.g != null) {
          for (_i in this@SavedDevicesDB_Impl.g) {
            // Callbacks take no action on this event; only their presence is checked
            Objects.requireNonNull(_i)
          }
        }
      }

      override fun c(db: Q0.c_2) {
        if (this@SavedDevicesDB_Impl.g != null) {
          for (_i in this@SavedDevicesDB_Impl.g) {
            // Callbacks take no action on this event; only their presence is checked
            Objects.requireNonNull(_i)
          }
        }
      }

      override fun d(db: Q0.c_2) {
        // The handle is stored before k and the callbacks run, so they all see it assigned.
        this@SavedDevicesDB_Impl.a = db
        this@SavedDevicesDB_Impl.k(db)
        if (this@SavedDevicesDB_Impl.g != null) {
          for (_i in this@SavedDevicesDB_Impl.g) {
            _i.a(db)
          }
        }
      }

      override fun e(db: Q0.c_2) {
        M0.b_2.a(db)
      }

      override fun f(db: Q0.c_2): n_2.b_2 {
        // The capacity of 10 matches the ten columns put below.
        val _columnsSavedDevices: HashMap<String, M0.c_2.a_2> = HashMap<String, M0.c_2.a_2>(10)
        _columnsSavedDevices.put("id", M0.c_2.a_2(1, "id", "INTEGER", null, false,
            1))
        _columnsSavedDevices.put("name", M0.c_2.a_2(0, "name", "TEXT", null, true,
            1))
        _columnsSavedDevices.put("originalName", M0.c_2.a_2(0, "originalName", "TEXT",
            null, true, 1))
        _columnsSavedDevices.put("ipAdress", M0.c_2.a_2(0, "ipAdress", "TEXT", null, true,
            1))
        _columnsSavedDevices.put("modelName", M0.c_2.a_2(0, "modelName", "TEXT", null, true,
            1))
        _columnsSavedDevices.put("connType", M0.c_2.a_2(0, "connType", "TEXT", null, true,
            1))
        _columnsSavedDevices.put("location", M0.c_2.a_2(0, "location", "TEXT", null, true,
            1))
        _columnsSavedDevices.put("tvImgType", M0.c_2.a_2(0, "tvImgType", "TEXT", null, true,
            1))
        _columnsSavedDevices.put("deviceType", M0.c_2.a_2(0, "deviceType", "TEXT",
            null, false, 1))
        _columnsSavedDevices.put("androidDeviceUri", M0.c_2.a_2(0, "androidDeviceUri", "TEXT",
            null, false, 1))
        val _foreignKeysSavedDevices: HashSet<Nothing> = HashSet<Nothing>(0)
        val _indicesSavedDevices: HashSet<Nothing> = HashSet<Nothing>(0)
        val _infoSavedDevices: M0.c_2 = M0.c_2("SavedDevices", _columnsSavedDevices,
            _foreignKeysSavedDevices, _indicesSavedDevices)
        val _existingSavedDevices: M0.c_2 = M0.c_2.a(db, "SavedDevices")
        // On a mismatch, the result carries both the expected and the found description so the
        // difference can be read from the message.
        if (!_infoSavedDevices.equals(_existingSavedDevices)) {
          return n_2.b_2(false,
              "SavedDevices(com.renbeto.universal.tv.remote.all.data.db.SavedDevice).\n Expected:\n" + _infoSavedDevices +
              "\n Found:\n" + _existingSavedDevices)
        }
        return n_2.b_2(true, null)
      }
    }, "e03315074caa396c309cb6399ac1f3d6", "d1217b28186269f916202a49f0525c78")
    val _sqliteConfig: P0.c_2.b_2 = P0.c_2.b_2(config.a, config.b, _openCallback, false)
    val _helper: P0.c_2 = config.c.a(_sqliteConfig)
    return _helper
  }

  /**
   * No auto migrations; every schema step has to come from a manual migration such as
   * MIGRATION_1_2.
   */
  override fun f(autoMigrationSpecs: LinkedHashMap<*, *>):
      List<a_2> = ArrayList<a_2>()

  override fun h(): MutableSet<Class<Any>> = HashSet<Class<Any>>()

  override fun i(): Map<Class<*>, List<Class<*>>> {
      val map = HashMap<Class<*>,
              List<Class<*>>>()
      map.put(SavedDevicesDao::class.java, Collections.emptyList())
      return map
  }

  override fun getSavedDevicesDao(): SavedDevicesDao {
    if (savedDevicesDao != null) {
      return savedDevicesDao!!
    } else {
      synchronized(this) {
        if(savedDevicesDao == null) {
          savedDevicesDao = SavedDevicesDaoImpl(this)
        }
        return savedDevicesDao!!
      }
    }
  }
}
