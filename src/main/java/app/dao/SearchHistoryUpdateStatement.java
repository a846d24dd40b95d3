package app.dao;

import app.dispatch.v_2;
import app.dispatch.z;

public final class SearchHistoryUpdateStatement extends z {
  public SearchHistoryUpdateStatement(v_2 database) {
    super(database);
  }

  @Override
  public String b() {
    // Index 1 is the new time and index 2 the keyword; count rises by one on every matching row.
    return "update search_history set count =count+1, time = ? where key_word = ?";
  }
}
