/*
 * Reads the first row of a prepared Room query into a ScheduleEntity, or gives null on no rows.
 * The DAO supplies the database plus the time and days converters; the active flag is decoded
 * inline from an integer. The finally block closes the cursor and releases the query, so each
 * loader runs one call().
 */
package app.db.query;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.database.schedule.ScheduleEntity;
import app.model.catalog.CatalogWeek;
import app.ui.TimeOfDay;

import java.util.concurrent.Callable;

/**
 * Loads the first schedule row of the query, or null when there is none.
 */
public class ReminderLoader implements Callable<ScheduleEntity> {

    public final HydrationDaoImpl dao;
    /**
     * Released in call(), so it must not be shared with another loader.
     */
    public final RoomSQLiteQuery query;

    /** Constructor */
    public ReminderLoader(HydrationDaoImpl dao, RoomSQLiteQuery query) {

        this.dao = dao;
        this.query = query;
    }

    @Override
    public ScheduleEntity call() {

        int _cursorIndexOfId;
        int _cursorIndexOfTime;
        int _cursorIndexOfActive;
        int _cursorIndexOfDays;

        final Cursor _cursor = DBUtil.query(dao.database, query, false, null);

        try {
            _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");

            // Stays null when the cursor is empty, which is what callers receive.
            ScheduleEntity _result = null;;

            // Only the first row is used; further rows are ignored.
            if (_cursor.moveToFirst()) {

                final int _id;
                _id = _cursor.getInt(_cursorIndexOfId);

                final TimeOfDay _time;
                final java.lang.String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfTime);

                _time = dao.timeConverter.deserialize(_tmp);

                final boolean _active;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfActive);

                // Any nonzero integer counts as active: 1 or 5 give true, only 0 gives false.
                _active = ((_tmp_1 != 0) ? true : false);

                final CatalogWeek _days;
                final java.lang.String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfDays);
                // The days text reaches the converter without a null check, so a NULL column is
                // left to toWeekdays.
                _days = dao.daysConverter.toWeekdays(_tmp_2);

                _result = new ScheduleEntity(_id, _time, _active, _days);
            }

            return _result;

        } finally {
            // Runs even if a column lookup throws; the query must not be used after release.
            _cursor.close();
            query.release();
        }
    }
}
