package dorvalix.direct.model.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class SearchHistoryEntity(
  @field:PrimaryKey(autoGenerate = true)
  val id: Int,
  val keyWord: String,
  val type: Int,
  val time: Long,
  var count: Int
) {
  /**
   * Named integer codes 0 through 3 for kinds of search.
   */
  companion object {
    const val APP = 0
    const val DIRECT = 1
    const val CONTACT = 2
    const val ENGINE = 3
  }
}
