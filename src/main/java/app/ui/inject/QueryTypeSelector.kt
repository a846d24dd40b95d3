package app.ui.inject

import app.adapter.AppAdapter2
import app.adapter.TagEngineAdapter
import dorvalix.direct.model.entity.DirectEntity
import kotlin.reflect.KClass

/**
 * 标签搜索类型选择器
 */
class QueryTypeSelector : Function2<Int, DirectEntity, KClass<*>> {
  /**
   * Tag-queried entities use TagEngineAdapter and all others use AppAdapter2. The position is
   * ignored.
   */
  override fun invoke(position: Int, data: DirectEntity): KClass<*> {
    return when (data.isQueryByTag) {
      false -> AppAdapter2::class
      true -> TagEngineAdapter::class
    }
  }
}
