package app.dao;

import app.dispatch.l_2;
import app.dispatch.v_2;

import dorvalix.direct.model.entity.SearchHistoryEntity;

/**
 * DELETE FROM 删除
 */
public final class SearchHistoryDeleteAdapter extends l_2<SearchHistoryEntity> {
  public SearchHistoryDeleteAdapter(v_2 database) {
    super(database);
  }

  @Override
  public String b() {
    // Matches on id only; deleteEntry binds the entity id to this single placeholder.
    return "DELETE FROM `search_history` WHERE `id` = ?";
  }
}
