package dorvalix.direct

import android.app.Application
import android.content.Intent
import app.settings.AppSettings
import com.tencent.mmkv.MMKV
import dorvalix.direct.service.DirectService
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The Application: one instance, reached as DirectApp.app. It owns the Hilt component that the
 * kept Hilt glue of the injected activities asks for.
 */
class DirectApp : Application(), GeneratedComponentManager<Any> {

    private val component by lazy { DirectAppComponent() }

    override fun onCreate() {
        super.onCreate()
        app = this
        MMKV.initialize(this)
        // Later starts (the first load done) bring back the sidebar and notifications and load new apps.
        if (!AppSettings.firstLoad) startService(Intent(this, DirectService::class.java))
    }

    override fun generatedComponent(): Any = component

    companion object {
        lateinit var app: DirectApp
    }
}
