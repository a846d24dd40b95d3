package app.dao;

import app.dispatch.v_2;
import app.dispatch.z;

public final class SearchHistoryDeleteAllStatement extends z {
  public SearchHistoryDeleteAllStatement(v_2 database) {
    super(database);
  }

  @Override
  public String b() {
    // No WHERE clause: every search_history row is removed.
    return "delete from search_history";
  }
}
