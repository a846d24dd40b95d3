package data

import androidx.lifecycle.MutableLiveData

/**
 * App-wide events. loadEvent carries 100 once the first data load has filled the database.
 */
object DataRepository {
    val loadEvent = MutableLiveData<Int>()
}
