/*
 * Launches the app from its launcher activity and follows each activity that one screen starts to
 * the next, for at most 10 screens. For each screen it writes a text view tree and a PNG into
 * target/start. The GuideActivity slides are clicked through with every permission request
 * granted. If a screen starts a service, DirectService is run until DataRepository posts a load
 * event or 30 seconds pass, before moving on.
 */
package start

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.settings.AppSettings
import data.DataRepository
import dorvalix.direct.DirectApp
import dorvalix.direct.R
import dorvalix.direct.service.DirectService
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.StandInServer
import java.io.File

/**
 * The start command (README): runs the app under Robolectric from its launcher activity, as Android
 * would on a first launch, with the stand-in servers, and writes what each reached screen shows to
 * target/start/ (a view tree per screen, and a PNG).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    /**
     * Deleted and recreated when the test instance is built, so the folder holds only this run's
     * screens.
     */
    private val out = File("target/start").apply { deleteRecursively(); mkdirs() }
    /**
     * Numbers the output files and caps the loop at 10 screens.
     */
    private var screen = 0

    @Test
    fun run() {
        val app: Application = RuntimeEnvironment.getApplication()
        val server = StandInServer()
        // Points the scheme download at the server so the first load has data to fetch.
        AppSettings.schemeUrl = server.url(StandInServer.SCHEME_PATH)
        // Installs two packages with labels, so app lists in the screens have entries.
        listOf("com.android.chrome" to "Chrome", "com.tencent.mm" to "微信").forEach { (pkg, label) ->
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = pkg
                applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
            })
        }
        // If the package manager has no launch intent, falls back to naming SplashActivity
        // directly.
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: Intent(Intent.ACTION_MAIN).setClassName(app, "dorvalix.direct.ui.SplashActivity")
        // Ends when a screen starts no further activity, or after 10 screens.
        while (intent != null && screen < 10) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            write(activity)
            if (activity.javaClass.simpleName == "GuideActivity") {
                // A user taps through the slides; the permission slide is answered "allow".
                val next = activity.findViewById<View>(R.id.introNext)
                // The shadow keeps returning the last request until a new one comes. Comparing by
                // identity answers each request only once.
                var answered: Any? = null
                while (!activity.isFinishing) {
                    next.performClick()
                    shadowOf(activity).lastRequestedPermission?.takeIf { it !== answered }?.let {
                        answered = it
                        shadowOf(app).grantPermissions(*it.requestedPermissions)
                        // The zero-filled array reports every permission as PERMISSION_GRANTED,
                        // which is 0.
                        activity.onRequestPermissionsResult(it.requestCode, it.requestedPermissions,
                            IntArray(it.requestedPermissions.size))
                    }
                    // Idles after each click so transitions posted by the click run before
                    // isFinishing is checked again.
                    shadowOf(Looper.getMainLooper()).idle()
                }
            }
            // Whatever service the screen started, DirectService is the one built, using that
            // intent.
            shadowOf(app).nextStartedService?.let { service ->
                Robolectric.buildService(DirectService::class.java, service).create().startCommand(0, 1)
                val deadline = System.currentTimeMillis() + 30_000
                // Polls every 20 ms until the load event is non-null or the 30-second deadline
                // passes.
                while (DataRepository.loadEvent.value == null && System.currentTimeMillis() < deadline) {
                    shadowOf(Looper.getMainLooper()).idle()
                    Thread.sleep(20)
                }
            }
            // The next screen; the permission dialog's intent names no component and is passed over.
            intent = generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component != null }
        }
        // Stopped only after every screen has run, since screens fetch from it.
        server.stop()
        println("Screens written to ${out.absolutePath}")
    }

    private fun write(activity: Activity) {
        screen++
        val name = "%02d-%s".format(screen, activity.javaClass.simpleName)
        val root = activity.window.decorView
        File(out, "$name.txt").writeText(tree(root, 0))
        // If drawing fails, only the PNG is skipped; the text tree is already written.
        runCatching {
            // coerceAtLeast(1) because createBitmap rejects a zero width or height, which a view
            // that was never laid out has.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("Screen $name")
    }

    private fun tree(view: View, depth: Int): String {
        // GONE views and their whole subtrees are left out; INVISIBLE ones are kept.
        if (view.visibility == View.GONE) return ""
        // Ids with no resource entry make the lookup throw; runCatching turns that into no name.
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        // Text and hint are joined with " / " once empty ones are dropped. For example, empty text
        // with the hint "Search" gives just "Search".
        val text = (view as? TextView)?.let { t -> listOf(t.text, t.hint).filterNot { it.isNullOrEmpty() }.joinToString(" / ") }
        // One line per view, for example `  Button #ok "OK"`, indented two spaces per level.
        val line = "  ".repeat(depth) + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") +
            (text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: "") + "\n"
        // Children are rendered in child order, one level deeper.
        val children = (view as? ViewGroup)?.let { g -> (0 until g.childCount).joinToString("") { tree(g.getChildAt(it), depth + 1) } } ?: ""
        return line + children
    }
}
