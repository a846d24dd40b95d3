/*
 * Room DAO for search keywords: entries are listed newest first, looked up by exact keyword,
 * updated in place, or removed one at a time or all together.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import dorvalix.direct.model.entity.SearchHistoryEntity

/**
 * search_history. Implemented by SearchHistoryDaoImpl.
 */
@Dao
interface SearchHistoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertEntry(entity: SearchHistoryEntity)

    @Delete
    fun deleteEntry(entity: SearchHistoryEntity)

    /**
     * Matches key_word exactly and changes no row when none has it; the database raises count
     * itself.
     */
    @Query("update search_history set count =count+1, time = :time where key_word = :keyWord")
    fun updateCountAndTime(time: Long, keyWord: String)

    @Query("select * from search_history order by time desc")
    fun findAllSearchHistory(): ArrayList<SearchHistoryEntity>

    @Query("delete from search_history")
    fun deleteAll()

    @Query("select * from search_history where key_word = :keyWord")
    fun findByKeyWord(keyWord: String): SearchHistoryEntity?
}
