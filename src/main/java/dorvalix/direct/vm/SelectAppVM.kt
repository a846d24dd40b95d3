/*
 * Holds the selectable app list, and appDao is lateinit, so it must be assigned before any access.
 */
package dorvalix.direct.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dao.AppDao
import dorvalix.direct.model.entity.AppEntity

class SelectAppVM : ViewModel() {

    val apps = MutableLiveData<MutableList<AppEntity>?>()
    lateinit var appDao: AppDao
}
