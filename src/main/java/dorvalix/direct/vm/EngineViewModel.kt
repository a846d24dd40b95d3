package dorvalix.direct.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dao.DirectDao
import dorvalix.direct.model.entity.DirectEntity

class EngineViewModel : ViewModel() {

    val engines = MutableLiveData<MutableList<DirectEntity>?>()

    /**
     * Must be assigned before first access, or it throws; engines starts null.
     */
    lateinit var directDao: DirectDao
}
