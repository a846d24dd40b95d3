package dorvalix.direct.model

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.dao.AppDao
import app.dao.ContactDao
import app.dao.DirectDao
import app.dao.SearchHistoryDao
import dorvalix.direct.model.entity.AppEntity
import dorvalix.direct.model.entity.ContactEntity
import dorvalix.direct.model.entity.DirectEntity
import dorvalix.direct.model.entity.SearchHistoryEntity

/**
 * The app's Room database, file direct.db. Its implementation is the hand-written
 * AppDatabase_Impl in this package, which Room finds by name.
 */
@Database(
    entities = [AppEntity::class, ContactEntity::class, DirectEntity::class, SearchHistoryEntity::class],
    version = 11,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun appDao(): AppDao

    abstract fun contactDao(): ContactDao

    abstract fun directDao(): DirectDao

    abstract fun searchHistoryDao(): SearchHistoryDao

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        /**
         * The one database of the process. Main-thread queries are allowed because some callers
         * write on the UI thread (the star toggle in DirectResultAdapter runs StarUpdater directly).
         */
        @JvmStatic
        fun getInstance(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "direct.db")
                    .allowMainThreadQueries()
                    .build()
                    .also { instance = it }
            }
    }
}
