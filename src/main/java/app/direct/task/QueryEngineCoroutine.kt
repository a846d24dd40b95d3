/*
 * Clears searchResults, then on the IO dispatcher filters the stored engines by the text after the
 * last separator and posts the matches to allEngines.
 */
package app.direct.task

import app.settings.AppSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dorvalix.direct.model.entity.DirectEntity
import dorvalix.direct.vm.DataViewModel

suspend fun queryEngine(searchText: String, viewModel: DataViewModel) {
    // 清空列表
    viewModel.searchResults.value = ArrayList()
    // 获取关键词，用来过滤引擎
    val separatorIndex = searchText.lastIndexOf(AppSettings.separator)
    // With no separator, lastIndexOf gives -1, so the key is the whole text. If the separator were
    // a space, "g bai" would give "bai".
    val key = searchText.substring(separatorIndex + 1, searchText.length)
    // 查询引擎
    withContext(Dispatchers.IO) {
        val dataList = ArrayList<DirectEntity>()
        viewModel.directDao.getEngines().forEach {
            // Every engine gets this flag, whether it matches or not.
            it.isQueryByTag = true
            // Case-insensitive substring match on any of four fields, so an empty key matches
            // every engine.
            if (it.label.contains(key, true) ||
                it.tag.contains(key, true) ||
                it.pinyin.contains(key, true) ||
                it.exPinyin.contains(key, true)
            ) {
                dataList.add(it)
            }
        }
        // A single match gets both the first and the last flag.
        dataList.forEachIndexed { index, directEntity ->
            if (index == 0) {
                directEntity.isFirst = true
            }
            if (index == dataList.size - 1) {
                directEntity.isLast = true
            }
        }
        viewModel.allEngines.postValue(dataList)
    }
}
