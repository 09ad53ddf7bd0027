/*
 * Maps every row of a prepared Room query to a DrinkTargetEntity and returns them as a list when
 * call() runs. The DAO passed in supplies the database to query and the weather, pregnancy and sex
 * converters that turn stored integers back into their types. Column positions are looked up once
 * by name, then each row is read by index. The cursor is closed and the query released in a
 * finally block, so one loader instance serves exactly one call.
 */
package app.db.query;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.database.target.DrinkTargetEntity;
import app.database.converter.Pregnancy;
import app.database.converter.Sex;
import app.database.converter.Weather;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Loads all daily target adjustment rows of the query.
 */
public class AdjustmentListLoader implements Callable<List<DrinkTargetEntity>> {

    /**
     * Source of the database handle and of the three converters used while mapping each row.
     */
    public final HydrationDaoImpl dao;
    /**
     * Owned by this loader once passed in: call() releases it, so it must not be shared or run
     * again afterwards.
     */
    public final RoomSQLiteQuery query;

    /** Constructor */
    public AdjustmentListLoader(HydrationDaoImpl dao, RoomSQLiteQuery query) {

        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<DrinkTargetEntity> call() {

        int _cursorIndexOfDate;
        int _cursorIndexOfAdjustmentInMl;
        int _cursorIndexOfAdjustmentInFloz;
        int _cursorIndexOfWeightInKg;
        int _cursorIndexOfWeightInLbs;
        int _cursorIndexOfWeather;
        int _cursorIndexOfSports;
        int _cursorIndexOfPregnant;
        int _cursorIndexOfSex;

        // Opened before the try, so the finally block only ever closes a cursor that exists.
        final Cursor _cursor = DBUtil.query(dao.database, query, false, null);

        try {
            // Lookups sit inside the try, so a missing column throws IllegalArgumentException and
            // still closes the cursor and releases the query.
            _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            _cursorIndexOfAdjustmentInMl = CursorUtil.getColumnIndexOrThrow(_cursor, "adjustment_ml");
            _cursorIndexOfAdjustmentInFloz = CursorUtil.getColumnIndexOrThrow(_cursor, "adjustment_floz");
            _cursorIndexOfWeightInKg = CursorUtil.getColumnIndexOrThrow(_cursor, "weight_kg");
            _cursorIndexOfWeightInLbs = CursorUtil.getColumnIndexOrThrow(_cursor, "weight_lbs");
            _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
            _cursorIndexOfSports = CursorUtil.getColumnIndexOrThrow(_cursor, "sports");
            _cursorIndexOfPregnant = CursorUtil.getColumnIndexOrThrow(_cursor, "pregnant");
            _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");

            final List<DrinkTargetEntity> _result;
            // Pre-sized to the row count; a query with no rows gives an empty list, never null.
            _result = new ArrayList<DrinkTargetEntity>(_cursor.getCount());

            while (_cursor.moveToNext()) {

                final java.lang.String _date;
                _date = _cursor.getString(_cursorIndexOfDate);

                final double _adjustmentMl;
                // The four numeric columns are read as primitives with no null check, unlike the
                // three converter columns below.
                _adjustmentMl = _cursor.getDouble(_cursorIndexOfAdjustmentInMl);

                final double _adjustmentFloz;
                _adjustmentFloz = _cursor.getDouble(_cursorIndexOfAdjustmentInFloz);

                final double _weightInKg;
                _weightInKg = _cursor.getDouble(_cursorIndexOfWeightInKg);

                final double _weightInLbs;
                _weightInLbs = _cursor.getDouble(_cursorIndexOfWeightInLbs);

                final Weather _weather;
                final Integer _tmp;
                // Keeps SQL NULL as a null Integer for the converter instead of a number from
                // getInt; a stored 3 reaches toWeather as 3, a NULL as null.
                if (_cursor.isNull(_cursorIndexOfWeather)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfWeather);
                }

                _weather = dao.weatherConverter.toWeather(_tmp);

                final int _sports;
                _sports = _cursor.getInt(_cursorIndexOfSports);

                final Pregnancy _pregnant;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfPregnant)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfPregnant);
                }

                _pregnant = dao.pregnancyConverter.toPregnancy(_tmp_1);

                final Sex _sex;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfSex)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfSex);
                }

                _sex = dao.sexConverter.toSex(_tmp_2);

                // Arguments must follow the entity constructor's order; swapping two of the
                // doubles would still compile but mix up units.
                _result.add(new DrinkTargetEntity(
                        _date,
                        _adjustmentMl,
                        _adjustmentFloz,
                        _weightInKg,
                        _weightInLbs,
                        _weather,
                        _sports,
                        _pregnant,
                        _sex));
            }

            return _result;

        } finally {

            // Close before release; once released the query must not be touched again.
            _cursor.close();
            query.release();
        }
    }
}
