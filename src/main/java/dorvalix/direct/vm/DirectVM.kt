package dorvalix.direct.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dao.DirectDao
import dorvalix.direct.DirectApp
import dorvalix.direct.model.AppDatabase
import dorvalix.direct.model.entity.AppDirect
import dorvalix.direct.model.entity.DirectEntity
import util.toExPinyin
import util.toPinyin

/**
 * The per-app direct list: the app's stored directs, or the activities it declares.
 */
class DirectVM : ViewModel() {

    val directDao: DirectDao = AppDatabase.getInstance(DirectApp.app).directDao()

    val appDirectList = MutableLiveData<List<Any>>()

    /** Activities whose class name contains one of these are not offered. */
    val excludeKeywords = listOf("Launcher", "Splash", "Welcome", "Guide")

    /**
     * Keeps an activity as a direct, or stops keeping it: the stored direct with its URI is
     * enabled or disabled, and a first one is stored with the next free user id (200000 up).
     */
    fun updateDirectApp(direct: AppDirect, enabled: Boolean) {
        val stored = directDao.getDirectByUri(direct.uri)
        if (stored != null) {
            directDao.updateEnabled(stored.id, if (enabled) 0 else 1)
        } else if (enabled) {
            val id = directDao.getAll().filter { it.id >= 200000 }
                .let { list -> if (list.isEmpty()) 200000 else list.last().id + 1 }
            directDao.insert(DirectEntity(id, direct.label, direct.appName, direct.packageName, direct.className,
                direct.uri, toPinyin(direct.label), toExPinyin(direct.label), null, 0, null))
        }
    }
}
