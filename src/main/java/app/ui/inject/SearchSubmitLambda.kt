package app.ui.inject

import app.settings.AppSettings
import app.support.IoUtils
import app.support.openEntity
import dorvalix.direct.model.entity.DirectEntity
import dorvalix.direct.model.entity.SearchHistoryEntity
import dorvalix.direct.ui.DirectActivity

/**
 * 用搜索框中分隔符之前的文字打开选中的直达
 */
class SearchSubmitLambda(private val activity: DirectActivity) : (DirectEntity) -> Unit {
  override fun invoke(entity: DirectEntity) {
    // The key is the text before the first separator. For "abc", then the separator, then "xyz",
    // the key is "abc"; text without the separator is the key as a whole.
    val engineKey = activity.binding.searchEt.text.toString().substringBefore(AppSettings.separator)
    entity.openEntity(activity, engineKey)
    // ENGINE is also what SearchResultHandler records for engine queries.
    IoUtils.recordSearch(SearchHistoryEntity.ENGINE, engineKey)
    if (AppSettings.closeAfterLaunch) {
      activity.finish()
    }
  }
}
