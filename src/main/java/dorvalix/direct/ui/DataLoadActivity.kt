package dorvalix.direct.ui

import android.content.Intent
import base.BindingActivity
import data.DataRepository
import dorvalix.direct.databinding.ActivityDataLoadBinding
import dorvalix.direct.service.DirectService
import observer.DataLoadObserver

class DataLoadActivity : BindingActivity<ActivityDataLoadBinding>() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun initService() {
        startService(Intent(this, DirectService::class.java))
    }

    override fun initView() {
        // DEFAULT_FLAG is 0, which as an ARGB color int is fully transparent.
        window.statusBarColor = DEFAULT_FLAG
    }

    override fun initData() {
        // Observes load results with this activity as both lifecycle owner and observer context.
        DataRepository.loadEvent.observe(
            this,
            DataLoadObserver(this),
        )
    }

}
