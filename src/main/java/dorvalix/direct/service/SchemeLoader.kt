/*
 * Downloads the scheme list from the configured URL and merges it into the local scheme table.
 * Gson parses the JSON body and its version is saved to the settings. Each scheme then gets the
 * installed app's name, pinyin search keys and the user's own settings from any stored row with
 * the same id, and all of them are written at once.
 */
package dorvalix.direct.service

import com.google.gson.Gson
import app.settings.AppSettings
import dorvalix.direct.DirectApp
import dorvalix.direct.model.AppDatabase
import dorvalix.direct.model.entity.DirectListEntity
import okhttp3.OkHttpClient
import okhttp3.Request
import util.toExPinyin
import util.toPinyin

class SchemeLoader(private val service: DirectService) {
    operator fun invoke() {
        val client = OkHttpClient()
        val request = Request.Builder()
            .apply {
                url(AppSettings.schemeUrl)
            }.build()
        // Any failure in the network call, the parse or the database writes is swallowed here, so
        // this loader never throws to the service.
        runCatching {
            client.newCall(request).execute().use { response ->
                val body = response.body
                body?.let {
                    val schemes = Gson()
                        .fromJson(it.string(), DirectListEntity::class.java)

                    AppSettings.schemeVersion = schemes.version
                    for (scheme in schemes.schemes) {
                        scheme.appName = scheme.packageName.getAppName()
                        scheme.pinyin = toPinyin(scheme.label)
                        scheme.exPinyin = toExPinyin(scheme.label)
                        // Copying these fields keeps the user's stars, counts, order and other
                        // choices from being overwritten by the downloaded values.
                        AppDatabase.getInstance(service).directDao().findById(scheme.id)?.let {
                            scheme.isStar = it.isStar
                            scheme.count = it.count
                            scheme.order = it.order
                            scheme.enabled = it.enabled
                            scheme.starOrder = it.starOrder
                            scheme.tag = it.tag
                            scheme.showPanel = it.showPanel
                            scheme.localIcon = it.localIcon
                        }
                        // Fields still null after the merge are stored as empty strings.
                        scheme.localIcon = scheme.localIcon ?: ""
                        scheme.tag = scheme.tag ?: ""
                    }
                    AppDatabase.getInstance(service).directDao().insertAll(schemes.schemes)
                }
            }
        }
    }

    /**
     * Returns an empty string when the package isn't installed.
     */
    private fun String.getAppName(): String {
        // A missing package makes getApplicationInfo throw, and any other exception from the
        // lookup also returns the empty string.
        return try {
            val applicationInfo = DirectApp.app.packageManager.getApplicationInfo(this, 0)
            DirectApp.app.packageManager.getApplicationLabel(applicationInfo).toString()
        } catch (e: Exception) {
            ""
        }
    }
}
