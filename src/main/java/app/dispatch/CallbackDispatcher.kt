/*
 * Routes callbacks from many library and UI listener interfaces through one class: each instance
 * keeps a kind code and a captured target, and each overridden method casts that target to the
 * type it needs. apply, then(Task) and onPreferenceChange switch on kind, and the other methods
 * ignore it. The work covers posting a gzipped JSON request and reading its reply, recording
 * dropped-event counts from a cursor, forwarding or checking task outcomes, wiring analytics
 * breadcrumbs, and reacting to settings, menu picks, star toggles and a call-permission result.
 * The only state is the two constructor fields, so a kind paired with the wrong target shows up as
 * a ClassCastException at the cast.
 */
package app.dispatch

import app.adapter.StarUpdater
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.preference.Preference
import androidx.preference.SwitchPreference
import androidx.preference.TwoStatePreference
import callbacks.CallbackSource
import com.google.android.datatransport.cct.CctTransportBackend
import com.google.android.datatransport.cct.internal.LogResponse
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.logging.Logging
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.CrashlyticsAnalyticsListener
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.analytics.BlockingAnalyticsEventLogger
import com.google.firebase.crashlytics.internal.analytics.BreadcrumbAnalyticsEventReceiver
import com.google.firebase.crashlytics.internal.analytics.CrashlyticsOriginAnalyticsEventLogger
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.google.firebase.encoders.EncodingException
import com.google.firebase.perf.config.RemoteConfigManager
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback
import com.sackcentury.shinebuttonlib.ShineButton
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.Objects
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import launchmode.NotificationPermissionCallback
import dorvalix.direct.DirectApp
import dorvalix.direct.R
import dorvalix.direct.model.entity.DirectEntity
import dorvalix.direct.ui.settings.LaunchModeSettingFragment
import dorvalix.direct.ui.settings.SettingsFragment
import app.ui.cancelNotification
import app.settings.AppSettings
import app.web.WebLaunchParams
import work.BackgroundRunner

/**
 * Callback object shared by several listener interfaces; [kind] selects the behaviour
 * where one method serves more than one caller, and [target] holds the captured object.
 */
class CallbackDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : com.google.android.datatransport.runtime.retries.Function<Any?, Any?, Exception>, SQLiteEventStore.Function<Any?, Any?>, Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?>, OnFailureListener, SuccessContinuation<Any?, Any?>,
    ShineButton.OnCheckedChangeListener, RequestCallback, Preference.OnPreferenceChangeListener,
    PopupMenu.OnMenuItemClickListener, Preference.OnPreferenceClickListener, CallbackSource.Listener {

    override fun onResult(
        isConfirmed: Boolean,
        skipTypeValues: List<String>,
        skipTypeEntries: List<String>,
    ) {
        // The target must be the phone number as a String. Nothing happens when isConfirmed is
        // false, and the two entry lists are not read.
        val number = target as String
        if (isConfirmed) {
            val context = DirectApp.app
            val intent = Intent()
            // Starting an activity from a context that is not an activity needs
            // FLAG_ACTIVITY_NEW_TASK, so the flag is set before startActivity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setAction("android.intent.action.CALL")
            // The number is put into a tel: URI as it stands, so "5551234" becomes "tel:5551234"
            // and the CALL action dials it directly.
            intent.setData(Uri.parse("tel:$number"))
            context.startActivity(intent)
        }
    }

    /**
     * Kind 1 sends an HTTP request for the captured CctTransportBackend. Any other kind treats the
     * input as a Cursor of dropped-event counts for the captured ClientHealthMetricsStore.
     */
    override fun apply(input: Any?): Any? {
        when (kind) {
            1 -> {
                val backend = target as CctTransportBackend
                val request = input as CctTransportBackend.HttpRequest
                val url = request.url
                val tag = Logging.getTag("CctTransportBackend")
                if (Log.isLoggable(tag, Log.INFO)) {
                    Log.i(tag, String.format("Making request to: %s", url))
                }
                // The connect timeout is fixed at 30000 ms, which is 30 seconds, while the read
                // timeout comes from the backend instance.
                val connection = request.url.openConnection() as HttpURLConnection
                connection.connectTimeout = 30000
                connection.readTimeout = backend.readTimeout
                connection.doOutput = true
                // Automatic redirects are turned off so that a 301, 302 or 307 reaches the code
                // below and is returned with its Location instead of being followed.
                connection.instanceFollowRedirects = false
                connection.requestMethod = "POST"
                connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"))
                // The body is gzip-compressed further down, so this header and the JSON content
                // type describe what is actually written.
                connection.setRequestProperty("Content-Encoding", "gzip")
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty("Accept-Encoding", "gzip")
                val apiKey = request.apiKey
                // The API key header is sent only when the request carries a key.
                if (apiKey != null) {
                    connection.setRequestProperty("X-Goog-Api-Key", apiKey)
                }
                try {
                    // The nested use blocks close the gzip stream before the connection stream,
                    // which writes the gzip trailer before the request is finished.
                    connection.outputStream.use { outputStream ->
                        GZIPOutputStream(outputStream).use { stream ->
                            backend.dataEncoder.encode(request.requestBody, BufferedWriter(OutputStreamWriter(stream)))
                        }
                    }
                } catch (e: ConnectException) {
                    Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    // Connection failures are not thrown to the caller; they come back as a
                    // synthetic 500 response with no redirect and a wait of 0.
                    return CctTransportBackend.HttpResponse(500, null, 0L)
                } catch (e: UnknownHostException) {
                    Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return CctTransportBackend.HttpResponse(500, null, 0L)
                } catch (e: EncodingException) {
                    Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    // Encoding failures and any other IOException while writing come back as a
                    // synthetic 400 response.
                    return CctTransportBackend.HttpResponse(400, null, 0L)
                } catch (e: IOException) {
                    Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return CctTransportBackend.HttpResponse(400, null, 0L)
                }
                // Reading responseCode waits for the server's reply to the body written above.
                val responseCode = connection.responseCode
                val statusTag = Logging.getTag("CctTransportBackend")
                if (Log.isLoggable(statusTag, Log.INFO)) {
                    Log.i(statusTag, String.format("Status Code: %d", responseCode))
                }
                Logging.d("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
                Logging.d(
                    "CctTransportBackend",
                    "Content-Encoding: %s",
                    connection.getHeaderField("Content-Encoding")
                )
                // Redirects are reported to the caller with their target location.
                if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                    if (responseCode != 200) {
                        // Any other code that is not a redirect returns without reading the body.
                        // For example, a 503 gives HttpResponse(503, null, 0).
                        return CctTransportBackend.HttpResponse(responseCode, null, 0L)
                    }
                    connection.inputStream.use { inputStream ->
                        val stream: InputStream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                            GZIPInputStream(inputStream)
                        } else {
                            inputStream
                        }
                        stream.use {
                            // Only the next-request wait time is taken from the parsed
                            // LogResponse. Returning from inside use still closes both streams.
                            val waitMillis = LogResponse.fromJson(BufferedReader(InputStreamReader(it))).getNextRequestWaitMillis()
                            return CctTransportBackend.HttpResponse(responseCode, null, waitMillis)
                        }
                    }
                }
                val location = connection.getHeaderField("Location")
                // This point is reached only for 301, 302 and 307. The Location header becomes the
                // redirect URL, and the wait is 0.
                return CctTransportBackend.HttpResponse(responseCode, URL(location), 0L)
            }
            else -> {
                // Any kind other than 1 takes this branch, so the target has to be the metrics
                // store and the input a cursor.
                val store = target as ClientHealthMetricsStore
                val cursor = input as Cursor
                // Each row gives a count in column 0 and a log source in column 1. Every row is
                // recorded as that many events dropped for reaching max retries. An empty cursor
                // records nothing.
                while (cursor.moveToNext()) {
                    val count = cursor.getInt(0)
                    val logSource = cursor.getString(1)
                    store.recordLogEventDropped(count.toLong(), LogEventDropped.Reason.MAX_RETRIES_REACHED, logSource)
                }
                // The return value carries no data; the store calls are the only effect.
                return null
            }
        }
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        // This method ignores kind. A click opens the help URL with the app's title colours and
        // returns true to mark the click handled.
        val fragment = target as SettingsFragment
        val builder = WebLaunchParams()
        val activity = fragment.requireActivity()
        builder.url = AppSettings.helpUrl
        builder.titleBackgroundColor = R.color.colorPrimary
        builder.titleColor = R.color.title_text_color
        builder.launch(activity)
        return true
    }

    /**
     * The continuation ignores the previous result and returns an already-completed task holding
     * the captured FetchResponse.
     */
    override fun then(input: Any?): Task<Any?> {
        val fetchResponse = target as com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse
        return Tasks.forResult(fetchResponse)
    }

    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            // Kind 6 turns an enqueue task into a Boolean. It is true when the report was
            // enqueued, even if deleting its file fails, and false when the task failed.
            6 -> {
                val result: Boolean
                if (task.isSuccessful()) {
                    val report = task.getResult() as CrashlyticsReportWithSessionId
                    val logger = Logger.DEFAULT
                    logger.debug(
                        StringBuilder("Crashlytics report successfully enqueued to DataTransport: ")
                            .append(report.getSessionId()).toString()
                    )
                    val reportFile = report.getReportFile()
                    // The report file is deleted only after a successful enqueue. A failed delete
                    // is logged as a warning and does not change the result.
                    if (reportFile.delete()) {
                        logger.debug(StringBuilder("Deleted report file: ").append(reportFile.path).toString())
                    } else {
                        logger.warn(
                            StringBuilder("Crashlytics could not delete report file: ")
                                .append(reportFile.path).toString(),
                            null
                        )
                    }
                    result = true
                } else {
                    Log.w(
                        "FirebaseCrashlytics",
                        "Crashlytics report could not be enqueued to DataTransport",
                        task.getException()
                    )
                    result = false
                }
                return result
            }
            else -> {
                // Any other kind copies the task's outcome, either its result or its exception,
                // into the captured TaskCompletionSource.
                val source = target as TaskCompletionSource<Any?>
                if (task.isSuccessful()) {
                    source.setResult(task.getResult())
                } else {
                    val exception = task.getException()
                    // A failed task with no exception makes requireNonNull throw a
                    // NullPointerException, so setException is never called with null.
                    Objects.requireNonNull(exception)
                    source.setException(exception!!)
                }
                return null
            }
        }
    }

    override fun onPreferenceChange(preference: Preference, newValue: Any): Boolean {
        when (kind) {
            // Kind 14 handles the notification switch.
            14 -> {
                val fragment = target as LaunchModeSettingFragment
                val isChecked = newValue as Boolean
                // Turning the switch on does not store anything here. The permission request is
                // made, and NotificationPermissionCallback gets the new value and the fragment to
                // handle the outcome.
                if (isChecked) {
                    val activity = fragment.requireActivity()
                    val permissionRequest = PermissionX.init(activity).permissions("android.permission.POST_NOTIFICATIONS")
                    permissionRequest.request(NotificationPermissionCallback(newValue, fragment))
                } else {
                    // Turning it off stores false right away and cancels the notification with id
                    // 1.
                    AppSettings.notificationEnabled = isChecked
                    cancelNotification(fragment.requireContext(), 1)
                }
            }
            else -> {
                // The target may be null, and then only the stored flag changes.
                val switchPreference: TwoStatePreference? = target as SwitchPreference?
                val isChecked = newValue as Boolean
                AppSettings.isSearchOpen = isChecked
                if (isChecked) {
                    // searchEverEnabled is only ever set to true here, so turning search off later
                    // leaves it true.
                    AppSettings.searchEverEnabled = true
                    switchPreference?.setChecked(true)
                }
            }
        }
        // Returning true for every kind lets the preference keep the new value, including the
        // on-value whose permission request is still pending.
        return true
    }

    override fun onCheckedChanged(view: View, isChecked: Boolean) {
        val entity = target as DirectEntity
        // The star state change is passed to BackgroundRunner as a StarUpdater instead of being
        // applied inside the listener.
        BackgroundRunner.run(StarUpdater(entity, isChecked))
    }

    override fun handle(provider: Provider<Any?>) {
        val deferredProxy = target as AnalyticsDeferredProxy
        val logger = Logger.DEFAULT
        logger.debug("AnalyticsConnector now available.")
        // This runs once the deferred AnalyticsConnector is provided, and the target must be the
        // AnalyticsDeferredProxy that waited for it.
        val analyticsConnector = provider.get() as AnalyticsConnector
        val eventLogger = CrashlyticsOriginAnalyticsEventLogger(analyticsConnector)
        val listener = CrashlyticsAnalyticsListener()
        var handle: AnalyticsConnector.AnalyticsConnectorHandle? =
            analyticsConnector.registerAnalyticsConnectorListener("clx", listener)
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d(
                    "FirebaseCrashlytics",
                    "Could not register AnalyticsConnectorListener with Crashlytics origin.",
                    null
                )
            }
            // As a fallback the same listener is registered under "crash", and a warning is logged
            // only when that succeeds.
            handle = analyticsConnector.registerAnalyticsConnectorListener("crash", listener)
            if (handle != null) {
                Log.w(
                    "FirebaseCrashlytics",
                    "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                    null
                )
            }
        }
        // When both registrations return null, the proxy keeps its current breadcrumb handler and
        // event logger.
        if (handle != null) {
            logger.debug("Registered Firebase Analytics listener.")
            val breadcrumbReceiver = BreadcrumbAnalyticsEventReceiver(7)
            val blockingLogger = BlockingAnalyticsEventLogger(eventLogger, TimeUnit.MILLISECONDS)
            // Locking on the proxy makes moving the pending handlers and swapping both loggers
            // one step for any code that also locks on it.
            synchronized(deferredProxy) {
                // Hand over the handlers collected before analytics became available.
                for (handler in deferredProxy.pendingHandlers as ArrayList<BreadcrumbHandler>) {
                    breadcrumbReceiver.register(handler)
                }
                // The listener and the proxy get the same receiver and blocking logger, so
                // breadcrumbs from either path reach the same handlers.
                listener.breadcrumbHandler = breadcrumbReceiver
                listener.eventLogger = blockingLogger
                deferredProxy.breadcrumbHandler = breadcrumbReceiver
                deferredProxy.eventLogger = blockingLogger
            }
        } else {
            logger.warn("Could not register Firebase Analytics listener; a listener is already registered.", null)
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // The target must be the Preference whose summary shows the current choice. It takes the
        // picked item's title.
        val preference = target as Preference
        preference.setSummary(item.title)
        // For example, an item with id enter_1 stores 1, and any id other than enter_0 or enter_1
        // stores 2.
        val selectedId = when (item.itemId) {
            R.id.enter_0 -> 0
            R.id.enter_1 -> 1
            else -> 2
        }
        // The value is saved on every click, even when it matches the stored one.
        AppSettings.searchMode = selectedId
        return true
    }

    override fun onFailure(e: Exception) {
        // The captured target must be a RemoteConfigManager. It is passed to RemoteConfigManager.b
        // together with the failure exception.
        RemoteConfigManager.b(target as RemoteConfigManager, e)
    }
}
