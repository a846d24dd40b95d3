/*
 * Binds a SearchHistoryEntity to an INSERT OR REPLACE on search_history, with columns id,
 * key_word, type, time and count, one placeholder each in that order.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import dorvalix.direct.model.entity.SearchHistoryEntity;

/**
 * INSERT OR REPLACE 插入
 */
public final class SearchHistoryInsertAdapter extends EntityInsertionAdapter {
  public SearchHistoryInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // nullif(?, 0) stores NULL for an id of 0, so the database supplies the id, while id 7 is
    // stored as 7. Under OR REPLACE, a row that conflicts on a unique constraint is deleted first.
    return "INSERT OR REPLACE INTO `search_history` (`"
        + "id" + "`,`" + "key_word" + "`,`" + "type" + "`,`" + "time" + "`,`" + "count" + "`) VALUES (nullif(?, 0),?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, Object object) {
    SearchHistoryEntity value = (SearchHistoryEntity) object;
    stmt.bindLong(1, value.getId());
    if (value.getKeyWord() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getKeyWord());
    }
    stmt.bindLong(3, value.getType());
    stmt.bindLong(4, value.getTime());
    stmt.bindLong(5, value.getCount());
  }
}
