package dorvalix.direct

import com.lzf.easyfloat.core.FloatingWindowManager
import data.DataRepository
import dorvalix.direct.model.AppDatabase

/**
 * Robolectric gives each test a new application but keeps the app's singletons: forget the
 * database (its connections are closed between tests) and the load event.
 */
fun resetAppState() {
    AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    DataRepository.loadEvent.value = null
    FloatingWindowManager.windowMap.clear()
}
