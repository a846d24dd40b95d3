package dorvalix.direct

import com.lzf.easyfloat.core.FloatingWindowManager
import data.DataRepository
import dorvalix.direct.model.AppDatabase

/**
 * Robolectric gives each test a new application but keeps the app's singletons: forget the
 * database (its connections are closed between tests), the load event, the float windows and the
 * FileProvider's roots (each test has its own files folders).
 */
fun resetAppState() {
    AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    DataRepository.loadEvent.value = null
    FloatingWindowManager.windowMap.clear()
    androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
        .let { (it.get(null) as HashMap<*, *>).clear() }
}

/** Runs the main looper until [done] holds (work on the IO dispatcher posts back to it). */
fun waitFor(timeoutMs: Long = 30_000, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** An installed app with a launcher activity, as the host's package manager reports it. */
fun installApp(packageName: String, label: String) {
    val app = org.robolectric.RuntimeEnvironment.getApplication()
    val pm = org.robolectric.Shadows.shadowOf(app.packageManager)
    pm.installPackage(android.content.pm.PackageInfo().apply {
        this.packageName = packageName
        versionName = "1.0"
        applicationInfo = android.content.pm.ApplicationInfo().apply {
            this.packageName = packageName
            nonLocalizedLabel = label
        }
    })
    val main = android.content.ComponentName(packageName, "$packageName.Main")
    pm.addActivityIfNotPresent(main).exported = true
    pm.addIntentFilterForActivity(main, android.content.IntentFilter(android.content.Intent.ACTION_MAIN).apply {
        addCategory(android.content.Intent.CATEGORY_LAUNCHER)
    })
}
