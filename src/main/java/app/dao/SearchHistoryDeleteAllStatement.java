/*
 * Shared statement that empties search_history, acquired, run in a transaction and released by
 * SearchHistoryDaoImpl.deleteAll().
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SearchHistoryDeleteAllStatement extends SharedSQLiteStatement {
  public SearchHistoryDeleteAllStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "delete from search_history";
  }
}
