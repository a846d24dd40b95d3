/*
 * Shared UPDATE that adds one to count and sets time on every search_history row whose key_word
 * equals the bound keyword.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SearchHistoryUpdateStatement extends SharedSQLiteStatement {
  public SearchHistoryUpdateStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "update search_history set count =count+1, time = ? where key_word = ?";
  }
}
