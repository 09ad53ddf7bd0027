/*
 * Maps hydration data between Java entities and SQLite through Room: drink categories, drink
 * items, daily targets, logged drinks, the recent drink and reminder schedules are written with
 * INSERT OR REPLACE or deleted by id, and read back as entities or as per-date totals. The
 * constructor builds one insert or delete adapter per table, and those adapters share the
 * converter fields with the queries, which turn times, weekdays and enums into column values and
 * back. Each suspend method binds its arguments on the calling thread, wraps the cursor work in a
 * Callable and hands it to CoroutinesRoom.execute, which runs it on Room's executors and resumes
 * the continuation with the result. The read callables written out here close their cursor and
 * release their RoomSQLiteQuery in a finally block, so each query object serves a single run.
 * loadItemsByCategory fills lists the caller supplies, one per category id, splitting large key
 * sets into batches of at most 999.
 */
package app.db.query;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.converter.Pregnancy;
import app.database.converter.PregnancyConverter;
import app.database.converter.Sex;
import app.database.converter.SexConverter;
import app.database.converter.TimeConverter;
import app.database.converter.Weather;
import app.database.converter.WeatherConverter;
import app.database.converter.WeekdaysConverter;
import app.database.entity.DrinkInfoEntity;
import app.database.entity.DrinkRecentEntity;
import app.database.schedule.ScheduleEntity;
import app.database.target.DrinkTargetEntity;
import app.data.water.db.WaterCategory;
import app.data.water.db.WaterItem;
import app.model.catalog.CatalogWeek;
import app.ui.TimeOfDay;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements ItemDao on top of one RoomDatabase; every adapter, shared statement and query below
 * is bound to that same database instance.
 */
public final class HydrationDaoImpl implements ItemDao {
   /**
    * Used both to build the adapters and as the target of every DBUtil.query and
    * CoroutinesRoom.execute call, so reads and writes go through one connection pool and
    * transaction state.
    */
   public final RoomDatabase database;
   public final EntityInsertionAdapter<WaterCategory> waterCategoryInserter;
   public final EntityInsertionAdapter<WaterItem> waterItemInserter;
   public final EntityInsertionAdapter<DrinkTargetEntity> drinkTargetInserter;
   public final EntityInsertionAdapter<DrinkInfoEntity> drinkInfoInserter;
   public final EntityInsertionAdapter<ScheduleEntity> scheduleInserter;
   public final EntityInsertionAdapter<DrinkRecentEntity> drinkRecentInserter;
   public final EntityDeletionOrUpdateAdapter<DrinkInfoEntity> drinkInfoDeleter;
   public final EntityDeletionOrUpdateAdapter<WaterItem> waterItemDeleter;
   public final EntityDeletionOrUpdateAdapter<ScheduleEntity> scheduleDeleter;
   public final SharedSQLiteStatement deleteCategoryStatement;
   public final SharedSQLiteStatement deleteItemsByCategoryStatement;
   /**
    * One converter instance of each kind is shared by the insert adapters and the read callables,
    * so the format a converter writes is the same one read back later.
    */
   public final WeatherConverter weatherConverter = new WeatherConverter();
   public final PregnancyConverter pregnancyConverter = new PregnancyConverter();
   public final SexConverter sexConverter = new SexConverter();
   public final TimeConverter timeConverter = new TimeConverter();
   public final WeekdaysConverter daysConverter = new WeekdaysConverter();

   /**
    * Adapters are created once here and reused for every call; each one compiles its SQL on first
    * use and rebinds values per entity, so the bind order inside must match the column order in
    * its query text.
    */
   public HydrationDaoImpl(RoomDatabase __db) {
      this.database = __db;
      this.waterCategoryInserter = new EntityInsertionAdapter<WaterCategory>(__db) {
         @Override
         public String createQuery() {
            // nullif(?, 0) turns a bound id of 0 into NULL, so an entity built with id 0 is not
            // written under key 0; any other id is written as given, and OR REPLACE makes a row
            // with a clashing key be replaced by the new values.
            return "INSERT OR REPLACE INTO `water_category` (`id`,`name`,`description`,`hydration`,`image`,`icons_folder`,`is_default`,`is_active`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, WaterCategory entity) {
            // Parameter indexes are 1-based and follow the column list above: id is 1, name 2, and
            // so on up to is_active at 8.
            statement.bindLong(1, entity.id);
            // Nullable strings need an explicit bindNull, because the statement has no single call
            // that takes a null String.
            if (entity.name == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.name);
            }

            if (entity.description == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.description);
            }

            statement.bindDouble(4, entity.hydration);
            if (entity.image == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.image);
            }

            if (entity.iconsFolder == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entity.iconsFolder);
            }

            // Booleans are stored as 1 or 0; loadItemsByCategory turns any non-zero value back
            // into true.
            long _tmp = entity.isDefault ? 1L : 0L;
            statement.bindLong(7, _tmp);
            long _tmp_1 = entity.isActive ? 1L : 0L;
            statement.bindLong(8, _tmp_1);
         }
      };
      this.waterItemInserter = new EntityInsertionAdapter<WaterItem>(__db) {
         @Override
         public String createQuery() {
            // Same id rule as water_category: an id of 0 becomes NULL through nullif, and OR
            // REPLACE overwrites a row whose key clashes.
            return "INSERT OR REPLACE INTO `water_item` (`id`,`name`,`description`,`capacity_ml`,`capacity_floz`,`image`,`category_id`,`is_default`,`is_active`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, WaterItem entity) {
            statement.bindLong(1, entity.id);
            if (entity.name == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.name);
            }

            if (entity.description == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.description);
            }

            // Both volume units are bound as the entity holds them; nothing here converts one into
            // the other, so callers must keep capacityMl and capacityFlOz consistent.
            statement.bindDouble(4, entity.capacityMl);
            statement.bindDouble(5, entity.capacityFlOz);
            if (entity.image == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entity.image);
            }

            // category_id is the link that loadItemsByCategory filters on and that
            // deleteItemsByCategoryStatement deletes by.
            statement.bindLong(7, entity.categoryId);
            long _tmp = entity.isDefault ? 1L : 0L;
            statement.bindLong(8, _tmp);
            long _tmp_1 = entity.isActive ? 1L : 0L;
            statement.bindLong(9, _tmp_1);
         }
      };
      this.drinkTargetInserter = new EntityInsertionAdapter<DrinkTargetEntity>(__db) {
         @Override
         public String createQuery() {
            // Unlike the other tables, the first column here is the date text and there is no
            // nullif, so the value is stored exactly as bound and OR REPLACE overwrites any row
            // whose key clashes with it.
            return "INSERT OR REPLACE INTO `drink_target` (`date`,`adjustment_ml`,`adjustment_floz`,`weight_kg`,`weight_lbs`,`weather`,`sports`,`pregnant`,`sex`) VALUES (?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, DrinkTargetEntity entity) {
            // A null date is bound as SQL NULL; getTargetByDate matches with "=", and NULL never
            // equals anything in SQL, so a row stored this way is not found by it.
            if (entity.date == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.date);
            }

            statement.bindDouble(2, entity.adjustmentMl);
            statement.bindDouble(3, entity.adjustmentFlOz);
            statement.bindDouble(4, entity.weightKg);
            statement.bindDouble(5, entity.weightLbs);
            // Enums are stored by their ordinal
            Integer _tmp = entity.weather != null ? entity.weather.ordinal() : null;
            if (_tmp == null) {
               statement.bindNull(6);
            } else {
               statement.bindLong(6, _tmp);
            }

            // sports is a plain int with no conversion.
            statement.bindLong(7, entity.sports);
            // Same ordinal rule as weather: a null enum binds NULL, otherwise its ordinal as a
            // long.
            Integer _tmp_1 = entity.womenAddition != null ? entity.womenAddition.ordinal() : null;
            if (_tmp_1 == null) {
               statement.bindNull(8);
            } else {
               statement.bindLong(8, _tmp_1);
            }

            Integer _tmp_2 = entity.sex != null ? entity.sex.ordinal() : null;
            if (_tmp_2 == null) {
               statement.bindNull(9);
            } else {
               statement.bindLong(9, _tmp_2);
            }
         }
      };
      this.drinkInfoInserter = new EntityInsertionAdapter<DrinkInfoEntity>(__db) {
         @Override
         public String createQuery() {
            // Logged drinks use the nullif id rule, so a new DrinkInfoEntity with id 0 is not
            // written under key 0.
            return "INSERT OR REPLACE INTO `drink_info` (`id`,`date`,`time`,`image_cup`,`capacity_ml`,`capacity_floz`,`hydration`,`description`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, DrinkInfoEntity entity) {
            statement.bindLong(1, entity.id);
            if (entity.date == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.date);
            }

            // The time of day goes to text through timeConverter.serialize; getInfosByDate reads
            // it back with timeConverter.deserialize, so both directions must agree on one text
            // form.
            String _tmp = HydrationDaoImpl.this.timeConverter.serialize(entity.time);
            if (_tmp == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, _tmp);
            }

            if (entity.imageCup == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.imageCup);
            }

            // capacity_ml, capacity_floz and hydration are the inputs of the SUM expressions in
            // getSummariesMatching and getSummaryByDate, which scale each capacity by
            // hydration/100.0.
            statement.bindDouble(5, entity.capacityMl);
            statement.bindDouble(6, entity.capacityFlOz);
            statement.bindDouble(7, entity.hydration);
            if (entity.description == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, entity.description);
            }

            // timestamp is what getDrinkInfoByDate sorts by (descending) to pick the day's latest
            // drink.
            statement.bindLong(9, entity.timestamp);
         }
      };
      this.scheduleInserter = new EntityInsertionAdapter<ScheduleEntity>(__db) {
         @Override
         public String createQuery() {
            // Schedules use the nullif id rule, so a schedule built with id 0 is not written under
            // key 0.
            return "INSERT OR REPLACE INTO `schedule` (`id`,`time`,`active`,`days`) VALUES (nullif(?, 0),?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, ScheduleEntity entity) {
            statement.bindLong(1, entity.id);
            String _tmp = HydrationDaoImpl.this.timeConverter.serialize(entity.time);
            if (_tmp == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, _tmp);
            }

            // active is stored as 1 or 0 and getAllSchedules treats any non-zero value as true.
            long _tmp_1 = entity.active ? 1L : 0L;
            statement.bindLong(3, _tmp_1);
            // Days are written with daysConverter.fromWeekdays and read back with
            // daysConverter.toWeekdays, so both must keep agreeing on one text format.
            String _tmp_2 = HydrationDaoImpl.this.daysConverter.fromWeekdays(entity.weekdays);
            if (_tmp_2 == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, _tmp_2);
            }
         }
      };
      this.drinkRecentInserter = new EntityInsertionAdapter<DrinkRecentEntity>(__db) {
         @Override
         public String createQuery() {
            // This statement has no nullif, so the id is written exactly as given: an id of 0 is
            // stored as 0, and writing a second record with the same id replaces the first on a
            // key clash.
            return "INSERT OR REPLACE INTO `drink_recent` (`id`,`date`,`time`,`image_cup`,`capacity_ml`,`capacity_floz`,`hydration`,`description`,`timestamp`) VALUES (?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, DrinkRecentEntity entity) {
            statement.bindLong(1, entity.id);
            if (entity.date == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.date);
            }

            // Same time serialization as drink_info, through the shared timeConverter.
            String _tmp = HydrationDaoImpl.this.timeConverter.serialize(entity.time);
            if (_tmp == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, _tmp);
            }

            if (entity.imageCup == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.imageCup);
            }

            statement.bindDouble(5, entity.capacityMl);
            statement.bindDouble(6, entity.capacityFlOz);
            statement.bindDouble(7, entity.hydration);
            if (entity.description == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, entity.description);
            }

            statement.bindLong(9, entity.timestamp);
         }
      };
      // Deletes look only at the entity's id; every other field is ignored, and an id with no
      // matching row deletes nothing without failing.
      this.drinkInfoDeleter = new EntityDeletionOrUpdateAdapter<DrinkInfoEntity>(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM `drink_info` WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, DrinkInfoEntity entity) {
            statement.bindLong(1, entity.id);
         }
      };
      // Removes one drink item by id; its category row is left in place.
      this.waterItemDeleter = new EntityDeletionOrUpdateAdapter<WaterItem>(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM `water_item` WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, WaterItem entity) {
            statement.bindLong(1, entity.id);
         }
      };
      // Removes one schedule by id; the other fields of the passed entity do not matter.
      this.scheduleDeleter = new EntityDeletionOrUpdateAdapter<ScheduleEntity>(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM `schedule` WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, ScheduleEntity entity) {
            statement.bindLong(1, entity.id);
         }
      };
      // SharedSQLiteStatement keeps one compiled statement that callers take with acquire and give
      // back with release; this one removes only the category row, so its items stay until
      // deleteItemsByCategoryStatement runs for the same id.
      this.deleteCategoryStatement = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM water_category WHERE id = ?";
         }
      };
      // Removes every water_item whose category_id equals the bound value; when nothing matches,
      // it deletes nothing.
      this.deleteItemsByCategoryStatement = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM water_item WHERE category_id = ?";
         }
      };
   }

   /**
    * Fills the lists held as values in the map: keys are category ids, and each water_item row
    * whose category_id is a key is added to that key's list. The lists are filled in place and
    * nothing is returned, so the caller must put one list per id in the map before calling.
    */
   public final void loadItemsByCategory(LongSparseArray<ArrayList<WaterItem>> _map) {
      // An empty map runs no query, and no list changes.
      if (!_map.isEmpty()) {
         // Above 999 keys the work is split, because one IN list needs one bound parameter per key
         // and 999 is SQLite's long-standing default limit on bound parameters per statement.
         if (_map.size() > 999) {
            // Query the keys in chunks of at most 999
            LongSparseArray<ArrayList<WaterItem>> _tmpInnerMap = new LongSparseArray(999);
            // _mapIndex walks the whole map across all chunks, while _tmpIndex counts keys in the
            // current chunk only.
            int _mapIndex = 0;
            int _limit = _map.size();

            chunks:
            while(true) {
               int _tmpIndex = 0;
               while(_mapIndex < _limit) {
                  // The chunk map holds the same ArrayList objects as _map, so rows added during
                  // the recursive call land in the caller's lists.
                  _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                  ++_mapIndex;
                  ++_tmpIndex;
                  // Example with 2500 keys: the chunk fills at 999 and is queried, then again at
                  // 1998, and the loop ends with 502 keys left, which the check below sends as the
                  // last batch.
                  if (_tmpIndex == 999) {
                     this.loadItemsByCategory(_tmpInnerMap);
                     _tmpInnerMap = new LongSparseArray(999);
                     // Continuing the labelled loop restarts the outer while, which sets _tmpIndex
                     // back to 0 for the fresh chunk map.
                     continue chunks;
                  }
               }

               // With an exact multiple of 999 keys, such as 1998, the last chunk was already
               // sent, _tmpIndex is 0 here, and no empty query runs.
               if (_tmpIndex > 0) {
                  this.loadItemsByCategory(_tmpInnerMap);
               }
               // The outer loop runs only to allow the labelled continue; it always ends here once
               // the inner loop has used up the keys.
               break;
            }
         } else {
            // Builds "... WHERE category_id IN (?,?,...)" with as many placeholders as there are
            // keys, at most 999 on this path.
            StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            _stringBuilder.append("SELECT `id`,`name`,`description`,`capacity_ml`,`capacity_floz`,`image`,`category_id`,`is_default`,`is_active` FROM `water_item` WHERE `category_id` IN (");
            int _inputSize = _map.size();
            StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            String _sql = _stringBuilder.toString();
            // One argument per key; with 3 keys the query gets 3 placeholders and _argCount 3.
            int _argCount = 0 + _inputSize;
            RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
            int _argIndex = 1;

            // Keys are bound in map order starting at index 1; the order does not matter for IN,
            // only the count must match the placeholders.
            for(int _i = 0; _i < _map.size(); ++_i) {
               _stmt.bindLong(_argIndex, _map.keyAt(_i));
               ++_argIndex;
            }

            // The false flag asks for no cursor copy and null passes no cancellation signal.
            Cursor _cursor = DBUtil.query(this.database, _stmt, false, null);

            readRows: {
               try {
                  int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "category_id");
                  // Without a category_id column no row can be matched to a list, so reading
                  // stops; the finally below still closes the cursor.
                  if (_cursorIndexOfCategoryId == -1) {
                     break readRows;
                  }

                  // The other columns are optional: a missing column gives 0, null or false for
                  // that field, so a reduced projection still yields WaterItem objects.
                  int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
                  int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
                  int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
                  int _cursorIndexOfCapacityMl = CursorUtil.getColumnIndex(_cursor, "capacity_ml");
                  int _cursorIndexOfCapacityFlOz = CursorUtil.getColumnIndex(_cursor, "capacity_floz");
                  int _cursorIndexOfImage = CursorUtil.getColumnIndex(_cursor, "image");
                  int _cursorIndexOfCategoryId_1 = CursorUtil.getColumnIndex(_cursor, "category_id");
                  int _cursorIndexOfIsDefault = CursorUtil.getColumnIndex(_cursor, "is_default");
                  int _cursorIndexOfIsActive = CursorUtil.getColumnIndex(_cursor, "is_active");

                  while(true) {
                     while(true) {
                        // Leaving through the label when rows run out is the only way out of these
                        // loops; the finally block then closes the cursor.
                        if (!_cursor.moveToNext()) {
                           break readRows;
                        }

                        ArrayList<WaterItem> _tmpRelation = null;
                        // Rows with a NULL category_id, or whose id has no list in the map, are
                        // skipped.
                        if (!_cursor.isNull(_cursorIndexOfCategoryId)) {
                           long _tmpKey = _cursor.getLong(_cursorIndexOfCategoryId);
                           _tmpRelation = _map.get(_tmpKey);
                           if (_tmpRelation != null) {
                              // Booleans default to false and stay false when their column is
                              // missing from the cursor.
                              boolean _tmpIsDefault = false;
                              boolean _tmpIsActive = false;
                              int _tmpId;
                              if (_cursorIndexOfId == -1) {
                                 _tmpId = 0;
                              } else {
                                 _tmpId = _cursor.getInt(_cursorIndexOfId);
                              }

                              String _tmpName;
                              if (_cursorIndexOfName == -1) {
                                 _tmpName = null;
                              } else {
                                 _tmpName = _cursor.getString(_cursorIndexOfName);
                              }

                              String _tmpDescription;
                              if (_cursorIndexOfDescription == -1) {
                                 _tmpDescription = null;
                              } else {
                                 _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                              }

                              double _tmpCapacityMl;
                              if (_cursorIndexOfCapacityMl == -1) {
                                 _tmpCapacityMl = 0.0D;
                              } else {
                                 _tmpCapacityMl = _cursor.getDouble(_cursorIndexOfCapacityMl);
                              }

                              double _tmpCapacityFlOz;
                              if (_cursorIndexOfCapacityFlOz == -1) {
                                 _tmpCapacityFlOz = 0.0D;
                              } else {
                                 _tmpCapacityFlOz = _cursor.getDouble(_cursorIndexOfCapacityFlOz);
                              }

                              String _tmpImage;
                              if (_cursorIndexOfImage == -1) {
                                 _tmpImage = null;
                              } else {
                                 _tmpImage = _cursor.getString(_cursorIndexOfImage);
                              }

                              int _tmpCategoryId;
                              if (_cursorIndexOfCategoryId_1 == -1) {
                                 _tmpCategoryId = 0;
                              } else {
                                 _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId_1);
                              }

                              boolean _tmpIsDefault_1;
                              if (_cursorIndexOfIsDefault != -1) {
                                 // Any non-zero stored value reads as true, matching the 1/0 that
                                 // the inserter writes.
                                 if (_cursor.getInt(_cursorIndexOfIsDefault) != 0) {
                                    _tmpIsDefault_1 = true;
                                 } else {
                                    _tmpIsDefault_1 = false;
                                 }

                                 _tmpIsDefault = _tmpIsDefault_1;
                              }

                              boolean _tmpIsActive_1;
                              if (_cursorIndexOfIsActive != -1) {
                                 if (_cursor.getInt(_cursorIndexOfIsActive) != 0) {
                                    _tmpIsActive_1 = true;
                                 } else {
                                    _tmpIsActive_1 = false;
                                 }

                                 _tmpIsActive = _tmpIsActive_1;
                              }

                              // Constructor order is id, name, description, ml, fl oz, image,
                              // category id, default flag, active flag.
                              WaterItem _item = new WaterItem(_tmpId, _tmpName, _tmpDescription, _tmpCapacityMl, _tmpCapacityFlOz, _tmpImage, _tmpCategoryId, _tmpIsDefault, _tmpIsActive);
                              _tmpRelation.add(_item);
                           }
                        }
                     }
                  }
               } finally {
                  // The cursor is closed on every exit, including when a column read throws.
                  _cursor.close();
               }

            }
         }

      }
   }

   /**
    * Returns one DailyStat per distinct date whose text contains the given fragment, with
    * hydration-weighted totals and a drink count.
    */
   @Override
   public Object getSummariesMatching(final String date, Continuation<? super List<DailyStat>> continuation) {
      // Each drink counts capacity times hydration/100.0, so 250 ml at hydration 80 adds 200 to
      // sumMl and 500 ml at 100 adds 500, giving 700 for that date with count 2. "%" and "_"
      // inside the argument act as LIKE wildcards.
      final String sql = "SELECT SUM(capacity_ml* hydration/100.0) as sumMl, SUM(capacity_floz* hydration/100.0) as sumOz,COUNT(id) as count , date FROM drink_info WHERE date LIKE '%'||? || '%' GROUP BY date";
      final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(sql, 1);
      int _argIndex = 1;
      // With a null argument, '%' || NULL || '%' is NULL, the LIKE test is not true for any row,
      // and the result is an empty list.
      if (date == null) {
         _stmt.bindNull(_argIndex);
      } else {
         _stmt.bindString(_argIndex, date);
      }

      // The Callable runs later on Room's executor; it captures the already bound _stmt, so
      // binding must be finished before execute is called.
      final Callable<List<DailyStat>> _callable = new Callable<List<DailyStat>>() {
         @Override
         public List<DailyStat> call() throws Exception {
            Cursor _cursor = DBUtil.query(HydrationDaoImpl.this.database, _stmt, false, null);

            ArrayList<DailyStat> _result;
            try {
               int _cursorIndexOfSumMl = CursorUtil.getColumnIndexOrThrow(_cursor, "sumMl");
               int _cursorIndexOfSumOz = CursorUtil.getColumnIndexOrThrow(_cursor, "sumOz");
               int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
               int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
               // The list is sized from the row count; no matching rows give an empty list, not
               // null.
               _result = new ArrayList(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  double _tmpSumMl = _cursor.getDouble(_cursorIndexOfSumMl);
                  double _tmpSumOz = _cursor.getDouble(_cursorIndexOfSumOz);
                  int _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                  String _tmpDate = _cursor.getString(_cursorIndexOfDate);
                  // DailyStat takes date before count, which differs from the column order in the
                  // SELECT.
                  DailyStat _item = new DailyStat(_tmpSumMl, _tmpSumOz, _tmpDate, _tmpCount);
                  _result.add(_item);
               }
            } finally {
               _cursor.close();
               // Releasing returns the query object to Room's pool, so _stmt cannot be reused
               // after this callable has run.
               _stmt.release();
            }

            return _result;
         }
      };
      // false means this read is not wrapped in a transaction.
      return CoroutinesRoom.execute(this.database, false, _callable, continuation);
   }

   /**
    * Looks up one target by exact date text and resolves to null when none matches.
    */
   @Override
   public Object getTargetByDate(final String date, Continuation<? super DrinkTargetEntity> continuation) {
      final String sql = "SELECT * FROM drink_target WHERE date = ?";
      final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(sql, 1);
      int _argIndex = 1;
      if (date == null) {
         _stmt.bindNull(_argIndex);
      } else {
         _stmt.bindString(_argIndex, date);
      }

      final Callable<DrinkTargetEntity> _callable = new Callable<DrinkTargetEntity>() {
         @Override
         public DrinkTargetEntity call() throws Exception {
            Cursor _cursor = DBUtil.query(HydrationDaoImpl.this.database, _stmt, false, null);

            DrinkTargetEntity _result;
            try {
               // getColumnIndexOrThrow throws when a column is missing, because SELECT * must
               // return every field of the entity.
               int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
               int _cursorIndexOfAdjustmentMl = CursorUtil.getColumnIndexOrThrow(_cursor, "adjustment_ml");
               int _cursorIndexOfAdjustmentFlOz = CursorUtil.getColumnIndexOrThrow(_cursor, "adjustment_floz");
               int _cursorIndexOfWeightKg = CursorUtil.getColumnIndexOrThrow(_cursor, "weight_kg");
               int _cursorIndexOfWeightLbs = CursorUtil.getColumnIndexOrThrow(_cursor, "weight_lbs");
               int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
               int _cursorIndexOfSports = CursorUtil.getColumnIndexOrThrow(_cursor, "sports");
               int _cursorIndexOfWomenAddition = CursorUtil.getColumnIndexOrThrow(_cursor, "pregnant");
               int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
               // Only the first row is read; with several rows for one date, the rest are ignored.
               if (_cursor.moveToFirst()) {
                  String _tmpDate = _cursor.getString(_cursorIndexOfDate);
                  double _tmpAdjustmentMl = _cursor.getDouble(_cursorIndexOfAdjustmentMl);
                  double _tmpAdjustmentFlOz = _cursor.getDouble(_cursorIndexOfAdjustmentFlOz);
                  double _tmpWeightKg = _cursor.getDouble(_cursorIndexOfWeightKg);
                  double _tmpWeightLbs = _cursor.getDouble(_cursorIndexOfWeightLbs);
                  // Enums come back by ordinal, so changing the order of Weather, Pregnancy or Sex
                  // constants changes what stored rows mean; a NULL column is handed to the
                  // converter as null.
                  Integer _tmpWeather;
                  if (_cursor.isNull(_cursorIndexOfWeather)) {
                     _tmpWeather = null;
                  } else {
                     _tmpWeather = _cursor.getInt(_cursorIndexOfWeather);
                  }

                  Weather _tmpWeather_1 = HydrationDaoImpl.this.weatherConverter.toWeather(_tmpWeather);
                  int _tmpSports = _cursor.getInt(_cursorIndexOfSports);
                  Integer _tmpWomenAddition;
                  if (_cursor.isNull(_cursorIndexOfWomenAddition)) {
                     _tmpWomenAddition = null;
                  } else {
                     _tmpWomenAddition = _cursor.getInt(_cursorIndexOfWomenAddition);
                  }

                  Pregnancy _tmpWomenAddition_1 = HydrationDaoImpl.this.pregnancyConverter.toPregnancy(_tmpWomenAddition);
                  Integer _tmpSex;
                  if (_cursor.isNull(_cursorIndexOfSex)) {
                     _tmpSex = null;
                  } else {
                     _tmpSex = _cursor.getInt(_cursorIndexOfSex);
                  }

                  Sex _tmpSex_1 = HydrationDaoImpl.this.sexConverter.toSex(_tmpSex);
                  _result = new DrinkTargetEntity(_tmpDate, _tmpAdjustmentMl, _tmpAdjustmentFlOz, _tmpWeightKg, _tmpWeightLbs, _tmpWeather_1, _tmpSports, _tmpWomenAddition_1, _tmpSex_1);
               } else {
                  // No matching date gives null, so callers must handle a missing target.
                  _result = null;
               }
            } finally {
               _cursor.close();
               _stmt.release();
            }

            return _result;
         }
      };
      return CoroutinesRoom.execute(this.database, false, _callable, continuation);
   }

   /**
    * Same substring match as getSummariesMatching, but it returns every full target row whose date
    * text contains the argument.
    */
   @Override
   public Object getTargetsMatching(final String date, Continuation<? super List<DrinkTargetEntity>> continuation) {
      final String sql = "SELECT * FROM drink_target WHERE date LIKE '%'||? || '%'";
      final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(sql, 1);
      int _argIndex = 1;
      _stmt.bindString(_argIndex, date);
      final Callable<List<DrinkTargetEntity>> _callable = new Callable<List<DrinkTargetEntity>>() {
         @Override
         public List<DrinkTargetEntity> call() throws Exception {
            Cursor _cursor = DBUtil.query(HydrationDaoImpl.this.database, _stmt, false, null);

            ArrayList<DrinkTargetEntity> _result;
            try {
               int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
               int _cursorIndexOfAdjustmentMl = CursorUtil.getColumnIndexOrThrow(_cursor, "adjustment_ml");
               int _cursorIndexOfAdjustmentFlOz = CursorUtil.getColumnIndexOrThrow(_cursor, "adjustment_floz");
               int _cursorIndexOfWeightKg = CursorUtil.getColumnIndexOrThrow(_cursor, "weight_kg");
               int _cursorIndexOfWeightLbs = CursorUtil.getColumnIndexOrThrow(_cursor, "weight_lbs");
               int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
               int _cursorIndexOfSports = CursorUtil.getColumnIndexOrThrow(_cursor, "sports");
               int _cursorIndexOfWomenAddition = CursorUtil.getColumnIndexOrThrow(_cursor, "pregnant");
               int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
               // An empty match gives an empty list rather than null.
               _result = new ArrayList(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  String _tmpDate = _cursor.getString(_cursorIndexOfDate);
                  double _tmpAdjustmentMl = _cursor.getDouble(_cursorIndexOfAdjustmentMl);
                  double _tmpAdjustmentFlOz = _cursor.getDouble(_cursorIndexOfAdjustmentFlOz);
                  double _tmpWeightKg = _cursor.getDouble(_cursorIndexOfWeightKg);
                  double _tmpWeightLbs = _cursor.getDouble(_cursorIndexOfWeightLbs);
                  Integer _tmpWeather;
                  if (_cursor.isNull(_cursorIndexOfWeather)) {
                     _tmpWeather = null;
                  } else {
                     _tmpWeather = _cursor.getInt(_cursorIndexOfWeather);
                  }

                  Weather _tmpWeather_1 = HydrationDaoImpl.this.weatherConverter.toWeather(_tmpWeather);
                  int _tmpSports = _cursor.getInt(_cursorIndexOfSports);
                  Integer _tmpWomenAddition;
                  if (_cursor.isNull(_cursorIndexOfWomenAddition)) {
                     _tmpWomenAddition = null;
                  } else {
                     _tmpWomenAddition = _cursor.getInt(_cursorIndexOfWomenAddition);
                  }

                  // The pregnant column fills the womenAddition field through pregnancyConverter.
                  Pregnancy _tmpWomenAddition_1 = HydrationDaoImpl.this.pregnancyConverter.toPregnancy(_tmpWomenAddition);
                  Integer _tmpSex;
                  if (_cursor.isNull(_cursorIndexOfSex)) {
                     _tmpSex = null;
                  } else {
                     _tmpSex = _cursor.getInt(_cursorIndexOfSex);
                  }

                  Sex _tmpSex_1 = HydrationDaoImpl.this.sexConverter.toSex(_tmpSex);
                  DrinkTargetEntity _item = new DrinkTargetEntity(_tmpDate, _tmpAdjustmentMl, _tmpAdjustmentFlOz, _tmpWeightKg, _tmpWeightLbs, _tmpWeather_1, _tmpSports, _tmpWomenAddition_1, _tmpSex_1);
                  _result.add(_item);
               }
            } finally {
               _cursor.close();
               _stmt.release();
            }

            return _result;
         }
      };
      return CoroutinesRoom.execute(this.database, false, _callable, continuation);
   }

   /**
    * Returns every drink logged on exactly this date, or an empty list when there are none.
    */
   @Override
   public Object getInfosByDate(final String date, Continuation<? super List<DrinkInfoEntity>> continuation) {
      final String sql = "SELECT * FROM drink_info WHERE date = ?";
      final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(sql, 1);
      int _argIndex = 1;
      if (date == null) {
         _stmt.bindNull(_argIndex);
      } else {
         _stmt.bindString(_argIndex, date);
      }

      final Callable<List<DrinkInfoEntity>> _callable = new Callable<List<DrinkInfoEntity>>() {
         @Override
         public List<DrinkInfoEntity> call() throws Exception {
            Cursor _cursor = DBUtil.query(HydrationDaoImpl.this.database, _stmt, false, null);

            ArrayList<DrinkInfoEntity> _result;
            try {
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
               int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
               int _cursorIndexOfImageCup = CursorUtil.getColumnIndexOrThrow(_cursor, "image_cup");
               int _cursorIndexOfCapacityMl = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity_ml");
               int _cursorIndexOfCapacityFlOz = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity_floz");
               int _cursorIndexOfHydration = CursorUtil.getColumnIndexOrThrow(_cursor, "hydration");
               int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
               int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
               _result = new ArrayList(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  int _tmpId = _cursor.getInt(_cursorIndexOfId);
                  String _tmpDate = _cursor.getString(_cursorIndexOfDate);
                  String _tmp = _cursor.getString(_cursorIndexOfTime);
                  // Stored time text goes back through the same timeConverter that serialize used
                  // on insert.
                  TimeOfDay _tmpTime = HydrationDaoImpl.this.timeConverter.deserialize(_tmp);
                  String _tmpImageCup = _cursor.getString(_cursorIndexOfImageCup);
                  double _tmpCapacityMl = _cursor.getDouble(_cursorIndexOfCapacityMl);
                  double _tmpCapacityFlOz = _cursor.getDouble(_cursorIndexOfCapacityFlOz);
                  double _tmpHydration = _cursor.getDouble(_cursorIndexOfHydration);
                  String _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                  long _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                  // Field order matches the DrinkInfoEntity constructor: id, date, time, cup
                  // image, ml, fl oz, hydration, description, timestamp.
                  DrinkInfoEntity _item = new DrinkInfoEntity(_tmpId, _tmpDate, _tmpTime, _tmpImageCup, _tmpCapacityMl, _tmpCapacityFlOz, _tmpHydration, _tmpDescription, _tmpTimestamp);
                  _result.add(_item);
               }
            } finally {
               _cursor.close();
               _stmt.release();
            }

            return _result;
         }
      };
      return CoroutinesRoom.execute(this.database, false, _callable, continuation);
   }

   /**
    * Reads every schedule row with no filter and no ORDER BY, so the list order is whatever SQLite
    * returns.
    */
   @Override
   public Object getAllSchedules(Continuation<? super List<ScheduleEntity>> continuation) {
      final String sql = "SELECT * FROM schedule";
      // The query has no parameters, so it is acquired with 0 arguments and nothing is bound.
      final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(sql, 0);
      final Callable<List<ScheduleEntity>> _callable = new Callable<List<ScheduleEntity>>() {
         @Override
         public List<ScheduleEntity> call() throws Exception {
            Cursor _cursor = DBUtil.query(HydrationDaoImpl.this.database, _stmt, false, null);

            ArrayList<ScheduleEntity> _result;
            try {
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
               int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
               int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
               _result = new ArrayList(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  int _tmpId = _cursor.getInt(_cursorIndexOfId);
                  String _tmp = _cursor.getString(_cursorIndexOfTime);
                  TimeOfDay _tmpTime = HydrationDaoImpl.this.timeConverter.deserialize(_tmp);
                  int _tmp_2 = _cursor.getInt(_cursorIndexOfActive);
                  // Any non-zero stored value means active, matching the 1/0 written by
                  // scheduleInserter.
                  boolean _tmpActive = _tmp_2 != 0;
                  String _tmp_1 = _cursor.getString(_cursorIndexOfDays);
                  // Day text goes back through daysConverter.toWeekdays into a CatalogWeek.
                  CatalogWeek _tmpDays = HydrationDaoImpl.this.daysConverter.toWeekdays(_tmp_1);
                  ScheduleEntity _item = new ScheduleEntity(_tmpId, _tmpTime, _tmpActive, _tmpDays);
                  _result.add(_item);
               }
            } finally {
               _cursor.close();
               _stmt.release();
            }

            return _result;
         }
      };
      return CoroutinesRoom.execute(this.database, false, _callable, continuation);
   }

   /**
    * Totals for one exact date, or null when no drink was logged that day.
    */
   @Override
   public Object getSummaryByDate(final String date, Continuation<? super DailyStat> continuation) {
      // GROUP BY date makes a date with no drinks return no row at all; without it, SUM over no
      // rows would give one row of NULLs. With drinks of 300 ml at 100 and 200 ml at 50, sumMl is
      // 300 + 100 = 400 and count is 2.
      final String sql = "SELECT SUM(capacity_ml * hydration/100.0) as sumMl,  SUM(capacity_floz* hydration/100.0) as sumOz, COUNT(id) as count , date FROM drink_info WHERE date = ? GROUP BY date";
      final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(sql, 1);
      int _argIndex = 1;
      _stmt.bindString(_argIndex, date);
      final Callable<DailyStat> _callable = new Callable<DailyStat>() {
         @Override
         public DailyStat call() throws Exception {
            Cursor _cursor = DBUtil.query(HydrationDaoImpl.this.database, _stmt, false, null);

            DailyStat _result;
            try {
               int _cursorIndexOfSumMl = CursorUtil.getColumnIndexOrThrow(_cursor, "sumMl");
               int _cursorIndexOfSumOz = CursorUtil.getColumnIndexOrThrow(_cursor, "sumOz");
               int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
               int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
               // At most one row can come back because the filter fixes a single date.
               if (_cursor.moveToFirst()) {
                  double _tmpSumMl = _cursor.getDouble(_cursorIndexOfSumMl);
                  double _tmpSumOz = _cursor.getDouble(_cursorIndexOfSumOz);
                  int _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                  String _tmpDate = _cursor.getString(_cursorIndexOfDate);
                  _result = new DailyStat(_tmpSumMl, _tmpSumOz, _tmpDate, _tmpCount);
               } else {
                  _result = null;
               }
            } finally {
               _cursor.close();
               _stmt.release();
            }

            return _result;
         }
      };
      return CoroutinesRoom.execute(this.database, false, _callable, continuation);
   }

   /**
    * Binds the date and hands the query to CupLoader, which CoroutinesRoom runs outside a
    * transaction.
    */
   @Override
   public Object getDrinkInfoByDate(final String date, Continuation<? super DrinkInfoEntity> continuation) {
      // The day's latest drink, or null when nothing was drunk that day.
      final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire("SELECT * FROM drink_info WHERE date = ? ORDER BY timestamp DESC LIMIT 1", 1);
      // Bound here on the caller's thread before the query is handed over, so the loader receives
      // a fully bound statement.
      _stmt.bindString(1, date);
      return CoroutinesRoom.execute(this.database, false, new CupLoader(this, _stmt), continuation);
   }

   /**
    * Reads one drink_recent row; when the table holds several, LIMIT 1 without ORDER BY leaves the
    * choice of row to SQLite.
    */
   @Override
   public Object getLastDrinkInfo(Continuation<? super DrinkRecentEntity> continuation) {
      final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire("SELECT * FROM drink_recent LIMIT 1", 0);
      return CoroutinesRoom.execute(this.database, false, new CupDetailLoader(this, _stmt), continuation);
   }

   /**
    * true runs the write through Room's transaction path; the insert itself happens in
    * InsertRecordCallable.
    */
   @Override
   public Object saveDrinkTarget(DrinkTargetEntity drinkTarget, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.database, true, new InsertRecordCallable(this, drinkTarget), continuation);
   }

   /**
    * The write runs inside CoroutinesRoom's transaction path through InsertTagCallable.
    */
   @Override
   public Object insertDrinkInfo(DrinkInfoEntity drinkInfo, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.database, true, new InsertTagCallable(this, drinkInfo), continuation);
   }

   /**
    * The Callable below shows the write pattern in full: insert within an explicit transaction,
    * then resume with Unit.
    */
   @Override
   public Object insertDrinkRecent(final DrinkRecentEntity drinkRecent, Continuation<? super Unit> continuation) {
      final Callable<Unit> _callable = new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            // Every path through the try ends in endTransaction, which commits only when
            // setTransactionSuccessful was reached.
            HydrationDaoImpl.this.database.beginTransaction();
            try {
               HydrationDaoImpl.this.drinkRecentInserter.insert(drinkRecent);
               // Marked successful only after the insert returns; if insert throws, this is
               // skipped and endTransaction rolls the write back.
               HydrationDaoImpl.this.database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               // Runs after the return value is chosen, committing the insert or rolling it back
               // on failure.
               HydrationDaoImpl.this.database.endTransaction();
            }
         }
      };
      return CoroutinesRoom.execute(this.database, true, _callable, continuation);
   }

   /**
    * Deletion goes through UpdateTagCallable within a transaction; the entity's id selects the
    * row.
    */
   @Override
   public Object deleteDrinkInfo(DrinkInfoEntity drinkInfo, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.database, true, new UpdateTagCallable(this, drinkInfo), continuation);
   }

   /**
    * Deletion of one item goes through UpdateChildItemCallable within a transaction.
    */
   @Override
   public Object deleteWaterItem(WaterItem waterItem, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.database, true, new UpdateChildItemCallable(this, waterItem), continuation);
   }

}
