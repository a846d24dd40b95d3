package dorvalix.direct.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import dorvalix.direct.service.ContactsLoader

/** Reloads the contacts table (after the contacts switch of the search settings changes). */
class DirectWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        ContactsLoader(applicationContext)()
        return Result.success()
    }
}
