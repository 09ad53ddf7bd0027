/*
 * Loads categories together with their item lists in two passes over one cursor. The first pass
 * gathers each distinct category id into a LongSparseArray of empty lists; the DAO's
 * loadItemsByCategory then receives that array, and the second pass builds one
 * WaterCategoryWithItems per row, pairing the category with the list stored under its id. The
 * callable owns the cursor and the query and frees both in finally, so one instance serves one
 * call.
 */
package app.db.query;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.data.water.db.WaterCategory;
import app.data.water.db.WaterCategoryWithItems;
import app.data.water.db.WaterItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class QueryItemsWithChildrenCallable implements Callable<List<WaterCategoryWithItems>> {

    public final HydrationDaoImpl dao;

    public final RoomSQLiteQuery query;

    public QueryItemsWithChildrenCallable(final HydrationDaoImpl dao, final RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }


    public List call() {
        // true lets Room copy the result into memory, so the cursor can be rewound and read a
        // second time.
        final Cursor _cursor = DBUtil.query(dao.database, this.query, true, null);
        try {
            // Positions are resolved once; a missing column throws before either pass starts.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfHydration = CursorUtil.getColumnIndexOrThrow(_cursor, "hydration");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfIconsFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "icons_folder");
            final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
            // Keyed by category id so each id maps to a single shared list.
            final LongSparseArray<ArrayList<WaterItem>> _collectionItems = new LongSparseArray<>();

            // First pass: one empty item list per category id, filled in bulk afterwards.
            while (_cursor.moveToNext()) {
                // Rows with a null id add no key and later receive an empty list.
                if (!_cursor.isNull(_cursorIndexOfId)) {
                    final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                    // A repeated id keeps its first list, so two rows with id 3 share one list.
                    if (_collectionItems.get(_tmpKey) == null) {
                        _collectionItems.put(_tmpKey, new ArrayList());
                    }
                }
            }

            // Rewinds to before the first row so the next moveToNext starts the second pass at row
            // 0.
            _cursor.moveToPosition(-1);
            // Must run after the first pass has added every key and before the second pass reads
            // the lists back.
            dao.loadItemsByCategory(_collectionItems);
            final List _result = new ArrayList(_cursor.getCount());

            while (_cursor.moveToNext()) {
                WaterCategory _tmpWaterCategory = null;
                // A category is built when any column is non-null; a row of all nulls gives a null
                // category.
                if (!_cursor.isNull(_cursorIndexOfId) || !_cursor.isNull(_cursorIndexOfName) || !_cursor.isNull(_cursorIndexOfDescription) || !_cursor.isNull(_cursorIndexOfHydration) || !_cursor.isNull(_cursorIndexOfImage) || !_cursor.isNull(_cursorIndexOfIconsFolder) || !_cursor.isNull(_cursorIndexOfIsDefault) || !_cursor.isNull(_cursorIndexOfIsActive)) {
                    final int _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final String _tmpName = _cursor.getString(_cursorIndexOfName);
                    final String _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                    final double _tmpHydration = _cursor.getDouble(_cursorIndexOfHydration);
                    final String _tmpImage = _cursor.getString(_cursorIndexOfImage);
                    final String _tmpIconsFolder = _cursor.getString(_cursorIndexOfIconsFolder);
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
                    final boolean _tmpIsDefault = _tmp != 0;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
                    final boolean _tmpIsActive = _tmp_1 != 0;
                    _tmpWaterCategory = new WaterCategory(_tmpId, _tmpName, _tmpDescription, _tmpHydration, _tmpImage, _tmpIconsFolder, _tmpIsDefault, _tmpIsActive);
                }

                ArrayList<WaterItem> _collectItemsByCategory = null;

                // Row with id 3 reads the list stored under key 3.
                if (!_cursor.isNull(_cursorIndexOfId)) {
                    final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                    _collectItemsByCategory = _collectionItems.get(_tmpKey_1);
                }

                // A null id or a key absent from the array still yields an empty, non-null list.
                if (_collectItemsByCategory == null) {
                    _collectItemsByCategory = new ArrayList<>();
                }

                final WaterCategoryWithItems _item = new WaterCategoryWithItems();
                _item.category = _tmpWaterCategory;
                _item.items = _collectItemsByCategory;
                _result.add(_item);
            }

            return _result;
        } finally {
            _cursor.close();
            // The query goes back to Room, so this instance must not be called again.
            query.release();
        }
    }
}
