package app.db.query;

import androidx.room.Dao;

/**
 * Room DAO; its queries are declared in HydrationDao.
 */
@Dao
public interface ItemDao extends HydrationDao {
}
