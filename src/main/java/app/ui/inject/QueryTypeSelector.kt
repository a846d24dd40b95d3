package app.ui.inject

import app.adapter.DirectResultAdapter
import app.adapter.TagEngineAdapter
import dorvalix.direct.model.entity.DirectEntity
import kotlin.reflect.KClass

/**
 * 标签搜索类型选择器
 */
class QueryTypeSelector : Function2<Int, DirectEntity, KClass<*>> {
  /**
   * Tag-queried entities use TagEngineAdapter and all others use DirectResultAdapter. The position is
   * ignored.
   */
  override fun invoke(position: Int, data: DirectEntity): KClass<*> {
    return when (data.isQueryByTag) {
      false -> DirectResultAdapter::class
      true -> TagEngineAdapter::class
    }
  }
}
