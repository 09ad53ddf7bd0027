package app.db.query;

import androidx.room.Dao;

/**
 * Room DAO that declares no queries.
 */
@Dao
public interface ItemDao {
}
