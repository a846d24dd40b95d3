package dorvalix.direct.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dao.DirectDao
import dorvalix.direct.DirectApp
import dorvalix.direct.model.AppDatabase
import dorvalix.direct.model.entity.DirectEntity

class EngineViewModel : ViewModel() {

    val engines = MutableLiveData<MutableList<DirectEntity>>()

    /**
     * engines starts null, until the first load.
     */
    var directDao: DirectDao = AppDatabase.getInstance(DirectApp.app).directDao()
}
