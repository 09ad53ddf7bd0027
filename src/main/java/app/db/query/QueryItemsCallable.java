/*
 * Runs a prepared Room query and maps every row of the cursor to a WaterCategory, returning them
 * in cursor order. The DAO supplies the database and the query, and this callable owns both the
 * cursor and the query: it closes one and releases the other when done, whether mapping succeeds
 * or throws. Flag columns are stored as integers and turned into booleans while mapping.
 */
package app.db.query;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.data.water.db.WaterCategory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class QueryItemsCallable implements Callable<List<WaterCategory>> {

    public final HydrationDaoImpl dao;

    public final RoomSQLiteQuery query;

    public QueryItemsCallable(HydrationDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    public List<WaterCategory> call() {
        // false means Room returns the cursor as is without copying it, which is enough because
        // the rows are read in a single forward pass.
        final Cursor _cursor = DBUtil.query(dao.database, this.query, false, null);
        WaterCategory _tmpWaterCategory;
        try {
            // Column positions are looked up once before the loop; a missing column throws here
            // before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfHydration = CursorUtil.getColumnIndexOrThrow(_cursor, "hydration");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfIconsFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "icons_folder");
            final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
            // Presized to the row count, so a query with no rows returns an empty list, never
            // null.
            List _result = new ArrayList(_cursor.getCount());

            while (_cursor.moveToNext()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final double _tmpHydration;
                _tmpHydration = _cursor.getDouble(_cursorIndexOfHydration);
                final String _tmpImage;
                _tmpImage = _cursor.getString(_cursorIndexOfImage);
                final String _tmpIconsFolder;
                _tmpIconsFolder = _cursor.getString(_cursorIndexOfIconsFolder);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
                final boolean _tmpIsDefault;
                // Any non-zero value counts as true: 1 gives true, 0 gives false.
                _tmpIsDefault = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
                final boolean _tmpIsActive;
                _tmpIsActive = _tmp_1 != 0;
                _tmpWaterCategory = new WaterCategory(_tmpId, _tmpName, _tmpDescription, _tmpHydration, _tmpImage, _tmpIconsFolder, _tmpIsDefault, _tmpIsActive);
                _result.add(_tmpWaterCategory);
            }

            return _result;
        } finally {
            _cursor.close();
            // Released queries can be handed to other callers, so this instance must not be called
            // a second time.
            query.release();
        }
    }
}
