package app.dao;

import app.dispatch.m_2;
import app.dispatch.v_2;

import dorvalix.direct.model.entity.ContactEntity;

/**
 * INSERT OR ABORT 插入
 */
public final class ContactInsertAdapter extends m_2 {
  public ContactInsertAdapter(v_2 database) {
    super(database);
  }

  @Override
  public String b() {
    // OR ABORT: a row that conflicts on a constraint fails the insert instead of replacing the
    // stored one.
    return "INSERT OR ABORT INTO `contact_entity` (`"
        + "contact_id" + "`,`" + "phone_number" + "`,`" + "display_name" + "`,`" + "count" + "`,`"
        + "last_time" + "`) VALUES (?,?,?,?,?)";
  }

  @Override
  public void d(n1.e stmt, Object object) {
    ContactEntity value = (ContactEntity) object;
    // Indexes 1 to 5 must follow the column order in b(); text columns bind NULL when the getter
    // returns null.
    if (value.getContactId() == null) {
      stmt.W(1);
    } else {
      stmt.n(1, value.getContactId());
    }
    if (value.getPhoneNumber() == null) {
      stmt.W(2);
    } else {
      stmt.n(2, value.getPhoneNumber());
    }
    if (value.getDisplayName() == null) {
      stmt.W(3);
    } else {
      stmt.n(3, value.getDisplayName());
    }
    // Numeric binds take the value first and the index second, the reverse of W and n.
    stmt.t(value.getCount(), 4);
    stmt.t(value.getLastTime(), 5);
  }
}
