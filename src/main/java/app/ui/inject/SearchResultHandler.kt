/*
 * Acts on submitted text by AppSettings.searchMode: mode 0 opens the selected engine with it, mode
 * 1 launches the first search result, and other modes do nothing. Launches are recorded in search
 * history by kind, and closeAfterLaunch then finishes the activity.
 */
package app.ui.inject

import app.settings.AppSettings
import app.util.AppUtils
import app.support.IoUtils
import app.support.openContact
import app.support.openEntity
import dorvalix.direct.DirectApp
import dorvalix.direct.model.entity.AppEntity
import dorvalix.direct.model.entity.ContactEntity
import dorvalix.direct.model.entity.DirectEntity
import dorvalix.direct.model.entity.SearchHistoryEntity
import dorvalix.direct.ui.DirectActivity

/**
 * 根据搜索模式处理搜索文字
 */
class SearchResultHandler(private val activity: DirectActivity) : (String) -> Unit {
  override fun invoke(text: String) {
    // With no selected engine nothing opens, but the text is still recorded and the activity may
    // still close.
    when (AppSettings.searchMode) {
      0 -> {
        activity.viewModel.selectedEngine.value?.openEntity(activity, text)
        IoUtils.recordSearch(SearchHistoryEntity.ENGINE, text)
        if (AppSettings.closeAfterLaunch) {
          activity.finish()
        }
      }
      1 -> {
        // Only the first result is used; with no results nothing is launched, recorded or closed.
        if (activity.searchResult.isNotEmpty()) {
          when (val data = activity.searchResult[0]) {
            is AppEntity -> {
              AppUtils.launchApp(DirectApp.app, data.packageName)
              IoUtils.recordSearch(SearchHistoryEntity.APP, text)
            }
            is ContactEntity -> {
              activity.openContact(text)
              IoUtils.recordSearch(SearchHistoryEntity.CONTACT, text)
            }
            is DirectEntity -> {
              // An isSearch of 0 opens the entity with an empty query. Any other value passes the
              // text before the separator (the whole text when it has none).
              if (data.isSearch == 0) {
                data.openEntity(DirectApp.app, "")
                IoUtils.recordSearch(SearchHistoryEntity.DIRECT, text)
              } else {
                // This query is read from the search field, not the text argument, and is recorded
                // under ENGINE.
                val query = activity.binding.searchEt.text.toString().substringBefore(AppSettings.separator)
                data.openEntity(activity, query)
                IoUtils.recordSearch(SearchHistoryEntity.ENGINE, query)
              }
            }
          }
          // A first result of any type allows the close.
          if (AppSettings.closeAfterLaunch) {
            activity.finish()
          }
        }
      }
    }
  }
}
