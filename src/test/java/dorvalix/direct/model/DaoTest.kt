/*
 * Tests AppDatabase's DAOs against a fresh in-memory SQLite database for each test, and the Moshi
 * adapters of DirectListEntity and RecentEntity. open builds the database before each test and
 * close releases it, so no rows carry over between tests. Each test writes through one DAO and
 * reads back through the same one. Whole data-class values are compared, so a column stored in the
 * wrong field breaks equality.
 */
package dorvalix.direct.model

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import dorvalix.direct.model.entity.AppEntity
import dorvalix.direct.model.entity.ContactEntity
import dorvalix.direct.model.entity.DirectEntity
import dorvalix.direct.model.entity.DirectListEntity
import dorvalix.direct.model.entity.RecentEntity
import dorvalix.direct.model.entity.SearchHistoryEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The hand-written Room layer (AppDatabase_Impl and the DAO impls) against a real SQLite, and the
 * Moshi adapters of the entities.
 */
@RunWith(RobolectricTestRunner::class)
class DaoTest {
    /**
     * Assigned in open before every test.
     */
    private lateinit var db: AppDatabase

    @Before
    fun open() {
        // In memory, so nothing reaches disk. allowMainThreadQueries lets the blocking DAO calls
        // run on the test thread, which Room otherwise refuses.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun close() = db.close()

    /**
     * Every other column is fixed, so two calls with the same arguments build equal entities.
     */
    private fun app(pkg: String, name: String) =
        AppEntity(pkg, name, "1.0", 1, null, false, true, 5, 9L, "py", "ex", 1, 2, 3L)

    /**
     * Every column has a distinct, non-default value, so a value read back into the wrong field is
     * caught.
     */
    private fun direct(id: Int, label: String) =
        DirectEntity(id, label, "App", "com.app", "desc", "app://$id", "py", "ex", "http://icon", 1,
            "http://s?q=%s", 4, 1, 2, 3L, 0, 5, 6L, "icon64", "tag", 1, 0)

    @Test
    fun appDaoRefreshesInstalledApps() {
        val dao = db.appDao()
        dao.insert(app("a.pkg", "A"))
        dao.insert(app("b.pkg", "B"))
        assertEquals(app("a.pkg", "A"), dao.findByPackageName("a.pkg"))
        assertNull(dao.findByPackageName("none"))

        // Clears the installed flag on every row; findByPackageName for b below shows the effect.
        dao.updateAllInstalled(false)
        assertTrue(dao.getAll().none { it.isInstalled })

        dao.update("a.pkg", "A2", 7, "7.0", true, "py2", "ex2")
        // Only the named columns of the named row change; usage and star columns stay.
        assertEquals(app("a.pkg", "A2").copy(versionName = "7.0", versionCode = 7, pinyin = "py2", exPinyin = "ex2"),
            dao.findByPackageName("a.pkg"))
        assertEquals(app("b.pkg", "B").copy(isInstalled = false), dao.findByPackageName("b.pkg"))
        // "%A%" is a LIKE pattern: "A2" matches and "B" does not. searchByName suspends, hence
        // runBlocking.
        assertEquals(listOf("a.pkg"), runBlocking { dao.searchByName("%A%", "", "") }.map { it.packageName })
    }

    @Test
    fun directDaoStoresAndReplacesById() {
        val dao = db.directDao()
        dao.insertAll(listOf(direct(1, "one"), direct(2, "two")))
        // Data-class equality covers all 22 columns, so a swapped column shows here.
        assertEquals(direct(1, "one"), dao.findById(1))
        assertEquals(direct(2, "two"), dao.findById(2))
        assertNull(dao.findById(3))

        // Same id 1: the row is replaced instead of added, and it keeps its place ahead of id 2.
        dao.insertAll(listOf(direct(1, "uno")))
        assertEquals(listOf("uno", "two"), dao.getAll().map { it.label })
    }

    @Test
    fun contactDaoRefillsAndSearches() = runBlocking {
        val dao = db.contactDao()
        dao.insertAll(arrayListOf(ContactEntity("1", "555-0101", "Alice", 0, 0), ContactEntity("2", "777", "Bob", 0, 0)))
        // "%li%" matches only Alice's name. The next line's "%77%" matches only Bob's number 777,
        // so both name and number are searched.
        assertEquals(listOf("Alice"), dao.findContacts("%li%").map { it.displayName })
        assertEquals(listOf("Bob"), dao.findContacts("%77%").map { it.displayName })

        dao.deleteAll()
        // "%" matches any row, so an empty result shows deleteAll emptied the table.
        assertTrue(dao.findContacts("%").isEmpty())
    }

    @Test
    fun searchHistoryDaoCountsDeletesAndClears() {
        val dao = db.searchHistoryDao()
        // Id 0 lets the database assign the key, as the cat.id > 0 check confirms.
        dao.insertEntry(SearchHistoryEntity(0, "cat", SearchHistoryEntity.APP, 100L, 1))
        dao.insertEntry(SearchHistoryEntity(0, "dog", SearchHistoryEntity.ENGINE, 150L, 1))
        val cat = dao.findByKeyWord("cat")!!
        assertTrue(cat.id > 0)

        // For "cat", the count goes from 1 to 2 and the time from 100 to 200; dog is untouched.
        dao.updateCountAndTime(200L, "cat")
        assertEquals(SearchHistoryEntity(cat.id, "cat", SearchHistoryEntity.APP, 200L, 2), dao.findByKeyWord("cat"))
        assertEquals(1, dao.findByKeyWord("dog")!!.count)
        // After the update, cat has time 200 and count 2, and is listed ahead of dog at 150 and 1.
        assertEquals(listOf("cat", "dog"), dao.findAllSearchHistory().map { it.keyWord })

        dao.deleteEntry(cat)
        assertNull(dao.findByKeyWord("cat"))
        assertEquals(listOf("dog"), dao.findAllSearchHistory().map { it.keyWord })
        dao.deleteAll()
        assertTrue(dao.findAllSearchHistory().isEmpty())
    }

    @Test
    fun entitiesRoundTripThroughMoshi() {
        val moshi = Moshi.Builder().build()
        val listAdapter = moshi.adapter(DirectListEntity::class.java)
        // Several keys are missing; the expected entity below shows which defaults fill them.
        val parsed = listAdapter.fromJson(
            """{"version":3,"schemes":[{"id":7,"label":"Scan","packageName":"com.x","desc":"d","scheme":"x://scan","extra":1}]}""")!!
        assertEquals(3, parsed.version)
        // Absent keys take the constructor defaults; the parsed ones are kept.
        assertEquals(DirectEntity(7, "Scan", "", "com.x", "d", "x://scan", "", "", null, 0, null), parsed.schemes[0])

        // isFirst is set after construction; the separate assertTrue below checks it survives the
        // JSON round trip.
        val full = DirectListEntity(4, listOf(direct(1, "one").apply { isFirst = true }))
        val back = listAdapter.fromJson(listAdapter.toJson(full))!!
        assertEquals(full, back)
        assertTrue(back.schemes[0].isFirst)
        // An object with only "id" lacks keys that have no default, so parsing throws instead of
        // returning a partial entity.
        assertThrows(JsonDataException::class.java) { listAdapter.fromJson("""{"version":1,"schemes":[{"id":1}]}""") }

        val recentAdapter = moshi.adapter(RecentEntity::class.java)
        val recent = RecentEntity(1, "Scan", "com.x", 7, "x://scan", 10L, 2, 3, 4L)
        assertEquals(recent, recentAdapter.fromJson(recentAdapter.toJson(recent)))
        // The same rule holds for RecentEntity: a lone "type" key is not enough.
        assertThrows(JsonDataException::class.java) { recentAdapter.fromJson("""{"type":0}""") }
    }
}
