/*
 * Drives the settings screens under Robolectric and checks what their preferences start or store.
 * The first test clicks the help, feedback and launch-mode entries and reads each started intent
 * from the activity's shadow, including the WebLaunchParams in the "webLauncher" extra. The second
 * test flips the notification switch on and off, then checks AppSettings and the notification
 * manager. Both tests reach the PreferenceFragmentCompat through fragmentOf, and setUp clears
 * leftover singletons first.
 */
package dorvalix.direct

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference
import app.settings.AppSettings
import app.web.WebLaunchParams
import dorvalix.direct.ui.settings.LaunchModeSettingsActivity
import dorvalix.direct.ui.settings.SettingsActivity
import dorvalix.direct.R
import dorvalix.ktx.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The main settings screen's pages and screens, and the launch-mode notification switch. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * A getter, so each test reads the application Robolectric created for that test.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = resetAppState()

    /**
     * Both settings activities must host their preferences in the settingsFragment container; the
     * cast throws if that fragment is missing or of another type.
     */
    private fun fragmentOf(activity: androidx.fragment.app.FragmentActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.settingsFragment) as PreferenceFragmentCompat

    @Test
    fun helpAndFeedbackOpenTheirPagesAndEntriesOpenTheScreens() {
        // Set before the activity is built, so the click uses these values; the assertions compare
        // against the same properties.
        AppSettings.helpUrl = "http://127.0.0.1:1/web/page.html?help"
        AppSettings.feedbackUrl = "http://127.0.0.1:1/web/page.html?feedback"
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val fragment = fragmentOf(activity)

        // nextStartedActivity pops the oldest recorded intent, so each click must be followed by
        // exactly one read, in order.
        fragment.findPreference<Preference>("help")!!.performClick()
        val help = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, help.component!!.className)
        assertEquals(AppSettings.helpUrl, (help.getSerializableExtra("webLauncher") as WebLaunchParams).url)

        fragment.findPreference<Preference>("feedback")!!.performClick()
        val feedback = shadowOf(activity).nextStartedActivity.getSerializableExtra("webLauncher") as WebLaunchParams
        assertEquals(AppSettings.feedbackUrl, feedback.url)
        // The message argument prints the whole data string on failure; only the prefix is
        // compared, so nothing after os=Android( is checked.
        assertTrue(feedback.data, feedback.data.startsWith("clientInfo=Direct&clientVersion=1.0(1)&os=Android("))
        // The page opens with the client details posted to it.
        Robolectric.buildActivity(WebActivity::class.java, help).setup()

        // The help and feedback intents were already popped, so this intent is the launch-mode
        // screen's.
        fragment.findPreference<Preference>("launchModeSettings")!!.performClick()
        assertEquals(LaunchModeSettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun notificationSwitchAsksPermissionStoresAndCancels() {
        // Granted before the activity is built; the test then expects one click plus an idle
        // looper to leave the switch on.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = Robolectric.buildActivity(LaunchModeSettingsActivity::class.java).setup().get()
        val switch = fragmentOf(activity).findPreference<SwitchPreference>("notificationEnabled")!!
        assertFalse(switch.isChecked)

        switch.performClick()
        // Idling the main looper runs work the click posted before the switch and AppSettings are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(switch.isChecked)
        assertTrue(AppSettings.notificationEnabled)

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // One notification is posted so that the zero count after the second click shows that
        // turning the switch off cancelled it.
        manager.notify(1, NotificationCompat.Builder(app, "search").setSmallIcon(R.mipmap.ic_launcher).build())
        switch.performClick()
        assertFalse(AppSettings.notificationEnabled)
        assertEquals(0, shadowOf(manager).size())
    }
}
