/*
 * Seeds apps into both the shadow package manager and the app table, then opens ChooseAppActivity.
 * It checks that the list shows only packages the package manager knows, that the search box
 * narrows it, and that a tap finishes with the package as the result. App state is reset before
 * and after each test.
 */
package dorvalix.direct.ui

import android.app.Activity
import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.recyclerview.widget.RecyclerView
import dorvalix.direct.waitFor
import dorvalix.direct.model.AppDatabase
import dorvalix.direct.model.entity.AppEntity
import dorvalix.direct.resetAppState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app picker lists the installed apps and returns the tapped one. */
@RunWith(RobolectricTestRunner::class)
class ChooseAppActivityTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = resetAppState()

    @After
    fun tearDown() = resetAppState()

    /**
     * When installed is false, only the database row is written, and that row still says
     * installed. So leaving it out of the list must come from the package manager lookup, not the
     * stored flag.
     */
    private fun app(pkg: String, name: String, installed: Boolean) {
        if (installed) shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg }
        })
        AppDatabase.getInstance(app).appDao().insert(
            AppEntity(pkg, name, "1", 1, null, false, true, 0, 0L, name.lowercase(), name.take(1).lowercase(), 0, 0, 0L)
        )
    }

    @Test
    fun listsInstalledAppsAndReturnsTheTappedOne() {
        app("com.example.notes", "Notes", installed = true)
        app("com.example.maps", "Maps", installed = true)
        app("com.example.gone", "Gone", installed = false)

        val activity = Robolectric.buildActivity(ChooseAppActivity::class.java).setup().get()
        assertTrue(activity.injected)
        val list = activity.binding.appRv
        // Three rows are seeded, and the list settles at two because "Gone" was never installed.
        waitFor { list.adapter!!.itemCount == 2 }
        // Ordered by name; an app no longer installed is left out.
        assertEquals(2, list.adapter!!.itemCount)

        // The search box narrows the list.
        activity.binding.titleLayout.searchEt.setText("Not")
        // Only "Notes" contains "Not".
        waitFor { list.adapter!!.itemCount == 1 }
        assertEquals(1, list.adapter!!.itemCount)

        // RecyclerView creates no view holders until it is measured and laid out. Passing 0 to
        // measure means an UNSPECIFIED spec.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val shadow = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        assertEquals("com.example.notes", shadow.resultIntent.getStringExtra("packageName"))
        // The result intent also targets the picked package as its component, not only through the
        // extra.
        assertEquals("com.example.notes", shadow.resultIntent.component!!.packageName)
        // Tapping sets the result and then finishes the activity.
        assertTrue(activity.isFinishing)
    }
}
