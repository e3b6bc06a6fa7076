/*
 * Implements the SavedDevicesDB Room database for a single SavedDevices table at schema version 3.
 * createOpenHelper builds a RoomOpenHelper delegate that creates or drops the table and records
 * the identity hash. The delegate also checks that the live table matches the expected columns,
 * and it hands the opened database to the invalidation tracker and the registered callbacks.
 * clearAllTables empties the table inside a transaction and then compacts the file. The DAO is
 * built on first request and then shared by every caller.
 */
package com.renbeto.universal.tv.remote.all.data.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.devices.SavedDevicesDao
import app.devices.SavedDevicesDaoImpl
import java.util.Collections
import java.util.Objects

class SavedDevicesDB_Impl : SavedDevicesDB() {
  @Volatile
  @JvmField
  var savedDevicesDao: SavedDevicesDaoImpl? = null

  /**
   * Only SavedDevices is tracked; the empty maps mean there are no shadow tables and no views to
   * map onto it.
   */
  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "SavedDevices")
  }

  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config,
        object : RoomOpenHelper.Delegate(3) {
      override fun createAllTables(db: SupportSQLiteDatabase) {
        // The columns here must match onValidateSchema below, or validation fails on the next
        // open.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SavedDevices` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `originalName` TEXT NOT NULL, `ipAdress` TEXT NOT NULL, `modelName` TEXT NOT NULL, `connType` TEXT NOT NULL, `location` TEXT NOT NULL, `tvImgType` TEXT NOT NULL, `deviceType` TEXT, `androidDeviceUri` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The stored hash must equal the first hash passed to RoomOpenHelper below, so the two
        // literals change together.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e03315074caa396c309cb6399ac1f3d6')")
      }

      override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `SavedDevices`")
        if (this@SavedDevicesDB_Impl.mCallbacks != null) {
          for (_i in this@SavedDevicesDB_Impl.mCallbacks) {
            // Callbacks take no action on this event; only their presence is checked
            Objects.requireNonNull(_i)
          }
        }
      }

      override fun onCreate(db: SupportSQLiteDatabase) {
        if (this@SavedDevicesDB_Impl.mCallbacks != null) {
          for (_i in this@SavedDevicesDB_Impl.mCallbacks) {
            // Callbacks take no action on this event; only their presence is checked
            Objects.requireNonNull(_i)
          }
        }
      }

      override fun onOpen(db: SupportSQLiteDatabase) {
        // The database is stored and the tracker initialised before any callback runs, so
        // callbacks that query through this instance find change tracking already in place.
        this@SavedDevicesDB_Impl.mDatabase = db
        this@SavedDevicesDB_Impl.internalInitInvalidationTracker(db)
        if (this@SavedDevicesDB_Impl.mCallbacks != null) {
          for (_i in this@SavedDevicesDB_Impl.mCallbacks) {
            _i.onOpen(db)
          }
        }
      }

      override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsSavedDevices: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(10)
        // The fourth argument is the column's position in the primary key, 1 for id and 0
        // elsewhere; id is not NOT NULL, which matches the CREATE statement.
        _columnsSavedDevices.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedDevices.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedDevices.put("originalName", TableInfo.Column("originalName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedDevices.put("ipAdress", TableInfo.Column("ipAdress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedDevices.put("modelName", TableInfo.Column("modelName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedDevices.put("connType", TableInfo.Column("connType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedDevices.put("location", TableInfo.Column("location", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedDevices.put("tvImgType", TableInfo.Column("tvImgType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedDevices.put("deviceType", TableInfo.Column("deviceType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedDevices.put("androidDeviceUri", TableInfo.Column("androidDeviceUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSavedDevices: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesSavedDevices: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoSavedDevices: TableInfo = TableInfo("SavedDevices", _columnsSavedDevices,
            _foreignKeysSavedDevices, _indicesSavedDevices)
        val _existingSavedDevices: TableInfo = TableInfo.read(db, "SavedDevices")
        // Any difference in columns, types, nullability, keys or indices fails validation, and the
        // message prints both the expected and the found layout.
        if (!_infoSavedDevices.equals(_existingSavedDevices)) {
          return RoomOpenHelper.ValidationResult(false,
              "SavedDevices(com.renbeto.universal.tv.remote.all.data.db.SavedDevice).\n Expected:\n" + _infoSavedDevices +
              "\n Found:\n" + _existingSavedDevices)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "e03315074caa396c309cb6399ac1f3d6", "d1217b28186269f916202a49f0525c78")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false)
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  override fun clearAllTables() {
    // Rejects calls from the main thread, because the delete, the checkpoint and VACUUM are slow
    // disk work.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `SavedDevices`")
      super.setTransactionSuccessful()
    } finally {
      // Runs even when the delete throws, so the transaction is closed before compaction starts.
      super.endTransaction()
      // Pushes WAL content into the main file so VACUUM can reclaim freed pages; the cursor is
      // closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> = ArrayList<Migration>()

  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()

  /**
   * Declares that the DAO needs no type converters.
   */
  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
      val map = HashMap<Class<*>,
              List<Class<*>>>()
      map.put(SavedDevicesDao::class.java, Collections.emptyList())
      return map
  }

  override fun getSavedDevicesDao(): SavedDevicesDao {
    // Double-checked locking: the fast path reads the volatile field without a lock, and the
    // second check inside synchronized stops two threads that both saw null from building two
    // instances.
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
