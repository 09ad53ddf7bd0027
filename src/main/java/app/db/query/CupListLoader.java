/*
 * Turns every drink row of a prepared Room query into a DrinkInfoEntity and collects them in a
 * list. The DAO provides the database and the time converter that turns the stored time text back
 * into a TimeOfDay. Column indexes are resolved by name once, then reused for every row as the
 * cursor advances. The finally block closes the cursor and releases the query even when mapping
 * throws, which leaves the query spent after one call().
 */
package app.db.query;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.database.entity.DrinkInfoEntity;
import app.ui.TimeOfDay;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Loads all drink rows of the query.
 */
public class CupListLoader implements Callable<List<DrinkInfoEntity>> {

    /**
     * Shared source of the database and timeConverter for every row mapped.
     */
    public final HydrationDaoImpl dao;
    /**
     * Released by call(), so a new query and loader are needed for each load.
     */
    public final RoomSQLiteQuery query;

    /** Constructor */
    public CupListLoader(HydrationDaoImpl dao, RoomSQLiteQuery query) {

        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<DrinkInfoEntity> call() {

        int _cursorIndexOfId;
        int _cursorIndexOfDate;
        int _cursorIndexOfTime;
        int _cursorIndexOfImageCup;
        int _cursorIndexOfMetricCapacity;
        int _cursorIndexOfImperialCapacity;
        int _cursorIndexOfHydrationValue;
        int _cursorIndexOfDrinkDescription;
        int _cursorIndexOfConsumeTimeStamp;

        // Created outside the try; everything after it is guarded by the finally cleanup.
        final Cursor _cursor = DBUtil.query(dao.database, query, false, null);

        try {
            // Resolved once rather than per row; a missing column throws IllegalArgumentException
            // before any row is read.
            _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            _cursorIndexOfImageCup = CursorUtil.getColumnIndexOrThrow(_cursor, "image_cup");
            _cursorIndexOfMetricCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity_ml");
            _cursorIndexOfImperialCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity_floz");
            _cursorIndexOfHydrationValue = CursorUtil.getColumnIndexOrThrow(_cursor, "hydration");
            _cursorIndexOfDrinkDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            _cursorIndexOfConsumeTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");

            // Capacity comes from getCount(); with zero rows the loop never runs and an empty list
            // is returned, not null.
            final List<DrinkInfoEntity> _result = new ArrayList<DrinkInfoEntity>(_cursor.getCount());

            // moveToNext starts before the first row, so the first pass reads row one and the loop
            // ends after the last.
            while (_cursor.moveToNext()) {

                final DrinkInfoEntity _item;

                final int _id;
                _id = _cursor.getInt(_cursorIndexOfId);

                final java.lang.String _date;
                _date = _cursor.getString(_cursorIndexOfDate);

                final TimeOfDay _time;
                final java.lang.String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfTime);

                // Time text is passed on unchecked, so NULL handling depends entirely on
                // deserialize.
                _time = dao.timeConverter.deserialize(_tmp);

                final java.lang.String _imageCup;
                _imageCup = _cursor.getString(_cursorIndexOfImageCup);

                final double _metricCapacity;
                _metricCapacity = _cursor.getDouble(_cursorIndexOfMetricCapacity);

                final double _imperialCapacity;
                _imperialCapacity = _cursor.getDouble(_cursorIndexOfImperialCapacity);

                final double _hydrationValue;
                _hydrationValue = _cursor.getDouble(_cursorIndexOfHydrationValue);

                final java.lang.String _description;
                _description = _cursor.getString(_cursorIndexOfDrinkDescription);

                final long _timeStampMilliSeconds;
                // A long keeps millisecond timestamps intact; an int would wrap after
                // 2,147,483,647.
                _timeStampMilliSeconds = _cursor.getLong(_cursorIndexOfConsumeTimeStamp);

                // Argument order must match the entity constructor; the three doubles could be
                // swapped without a compile error.
                _item = new DrinkInfoEntity(
                        _id,
                        _date,
                        _time,
                        _imageCup,
                        _metricCapacity,
                        _imperialCapacity,
                        _hydrationValue,
                        _description,
                        _timeStampMilliSeconds
                );

                _result.add(_item);;
            }

            return _result;

        } finally {
            // Runs on success and on exceptions alike; close comes before release, and the query
            // must not be used afterwards.
            _cursor.close();
            query.release();
        }
    }
}
