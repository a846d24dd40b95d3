package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import dorvalix.direct.model.entity.ContactEntity

/**
 * contact_entity, refilled from the phone's contacts at each load. Implemented by ContactDaoImpl.
 */
@Dao
interface ContactDao {
    @Insert
    fun insertAll(contacts: ArrayList<ContactEntity>)

    @Query("delete from contact_entity")
    fun deleteAll()

    /** keyWord is a LIKE pattern, matched against the name and the number. */
    @Query("select * from contact_entity where display_name like :keyWord or phone_number like :keyWord")
    suspend fun findContacts(keyWord: String): List<ContactEntity>
}
