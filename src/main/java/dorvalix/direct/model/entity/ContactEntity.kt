package dorvalix.direct.model.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore

/**
 * One phone number of a contact: a row of contact_entity. A contact with several numbers has one
 * row per number, all with the same contactId.
 */
@Entity(tableName = "contact_entity", primaryKeys = ["contact_id", "phone_number"])
data class ContactEntity(
    @ColumnInfo(name = "contact_id") val contactId: String,
    @ColumnInfo(name = "phone_number") val phoneNumber: String,
    @ColumnInfo(name = "display_name") val displayName: String,
    @ColumnInfo(name = "count") val count: Int,
    @ColumnInfo(name = "last_time") val lastTime: Long
) {
    /** Row shape in a result list: first and last row of the contact group. */
    @Ignore
    var isFirst: Boolean = false

    @Ignore
    var isLast: Boolean = false
}
