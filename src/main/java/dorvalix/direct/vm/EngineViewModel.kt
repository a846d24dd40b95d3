/*
 * Holds the engine list for an engine screen, with a DirectDao taken from the shared database when
 * constructed. Nothing here loads the engines.
 */
package dorvalix.direct.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dao.DirectDao
import dorvalix.direct.DirectApp
import dorvalix.direct.model.AppDatabase
import dorvalix.direct.model.entity.DirectEntity

class EngineViewModel : ViewModel() {

    /**
     * engines starts null, until the first load.
     */
    val engines = MutableLiveData<MutableList<DirectEntity>>()

    var directDao: DirectDao = AppDatabase.getInstance(DirectApp.app).directDao()
}
