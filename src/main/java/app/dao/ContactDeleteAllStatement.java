package app.dao;

import app.dispatch.v_2;
import app.dispatch.z;

/**
 * No WHERE clause and no arguments: every contact_entity row is removed.
 */
public final class ContactDeleteAllStatement extends z {
  public ContactDeleteAllStatement(v_2 database) {
    super(database);
  }

  @Override
  public String b() {
    return "delete from contact_entity";
  }
}
