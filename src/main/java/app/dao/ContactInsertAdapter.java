package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import dorvalix.direct.model.entity.ContactEntity;

/**
 * INSERT OR ABORT 插入
 */
public final class ContactInsertAdapter extends EntityInsertionAdapter {
  public ContactInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // OR ABORT: a row that conflicts on a constraint fails the insert instead of replacing the
    // stored one.
    return "INSERT OR ABORT INTO `contact_entity` (`"
        + "contact_id" + "`,`" + "phone_number" + "`,`" + "display_name" + "`,`" + "count" + "`,`"
        + "last_time" + "`) VALUES (?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, Object object) {
    ContactEntity value = (ContactEntity) object;
    // Indexes 1 to 5 must follow the column order in createQuery(); text columns bind NULL when the getter
    // returns null.
    if (value.getContactId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getContactId());
    }
    if (value.getPhoneNumber() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getPhoneNumber());
    }
    if (value.getDisplayName() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getDisplayName());
    }
    // Numeric columns bind with bindLong(index, value).
    stmt.bindLong(4, value.getCount());
    stmt.bindLong(5, value.getLastTime());
  }
}
