/*
 * Room table mapping each package name, its primary key, to an app name.
 */
package dorvalix.direct.model.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class SimpleAppEntity(@PrimaryKey val packageName: String, val appName: String)
