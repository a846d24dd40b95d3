/*
 * Entry screen shown after the guide: it starts DirectService, makes the status bar transparent,
 * and subscribes a DataLoadObserver built from this activity to DataRepository.loadEvent, with the
 * activity passed as the observing owner.
 */
package dorvalix.direct.ui

import android.content.Intent
import android.graphics.Color
import base.BindingActivity
import data.DataRepository
import dorvalix.direct.databinding.ActivityDataLoadBinding
import dorvalix.direct.service.DirectService
import observer.DataLoadObserver

class DataLoadActivity : BindingActivity<ActivityDataLoadBinding>() {

    override fun initService() {
        startService(Intent(this, DirectService::class.java))
    }

    override fun initView() {
        window.statusBarColor = Color.TRANSPARENT
    }

    override fun initData() {
        DataRepository.loadEvent.observe(
            this,
            DataLoadObserver(this),
        )
    }

}
