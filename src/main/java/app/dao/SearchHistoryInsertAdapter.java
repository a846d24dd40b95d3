package app.dao;

import app.dispatch.m_2;
import app.dispatch.v_2;

import dorvalix.direct.model.entity.SearchHistoryEntity;

/**
 * INSERT OR REPLACE 插入
 */
public final class SearchHistoryInsertAdapter extends m_2 {
  public SearchHistoryInsertAdapter(v_2 database) {
    super(database);
  }

  @Override
  public String b() {
    // nullif(?, 0) inserts an id of 0 as NULL. OR REPLACE removes any row conflicting on a unique
    // key before inserting.
    return "INSERT OR REPLACE INTO `search_history` (`"
        + "id" + "`,`" + "key_word" + "`,`" + "type" + "`,`" + "time" + "`,`" + "count" + "`) VALUES (nullif(?, 0),?,?,?,?)";
  }

  @Override
  public void d(n1.e stmt, Object object) {
    SearchHistoryEntity value = (SearchHistoryEntity) object;
    // Index 1 carries the id that nullif tests; the rest bind in column order.
    stmt.t(value.getId(), 1);
    if (value.getKeyWord() == null) {
      stmt.W(2);
    } else {
      stmt.n(2, value.getKeyWord());
    }
    stmt.t(value.getType(), 3);
    stmt.t(value.getTime(), 4);
    stmt.t(value.getCount(), 5);
  }
}
