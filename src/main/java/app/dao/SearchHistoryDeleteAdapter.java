/*
 * Deletes one search_history row by id. bind() puts only the entity's id at the single
 * placeholder, so the other fields play no part, and an id with no row deletes nothing.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import dorvalix.direct.model.entity.SearchHistoryEntity;

/**
 * DELETE FROM 删除
 */
public final class SearchHistoryDeleteAdapter extends EntityDeletionOrUpdateAdapter<SearchHistoryEntity> {
  public SearchHistoryDeleteAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `search_history` WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, SearchHistoryEntity value) {
    stmt.bindLong(1, value.getId());
  }
}
