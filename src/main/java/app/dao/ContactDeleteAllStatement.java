/*
 * Shared statement that deletes every row of contact_entity, acquired and released around each
 * ContactDaoImpl.deleteAll() call.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ContactDeleteAllStatement extends SharedSQLiteStatement {
  public ContactDeleteAllStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "delete from contact_entity";
  }
}
