/*
 * Routing screen: on each start it opens GuideActivity while AppSettings.isFirstLaunch is set, and
 * otherwise opens DirectActivity with a scene-transition animation. It then finishes itself.
 */
package dorvalix.direct.ui

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import compat.CompatActivity
import app.settings.AppSettings

class SplashActivity : CompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {

        // Read the window's enter transition overlap flag before creation
        window.allowEnterTransitionOverlap
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        if (AppSettings.isFirstLaunch) {
            startActivity(Intent(this, GuideActivity::class.java))
        } else {
            startActivity(Intent(this, DirectActivity::class.java),
                ActivityOptions.makeSceneTransitionAnimation(this).toBundle())
        }
        // Finishing here keeps the splash off the back stack, so Back from either target never
        // lands on this routing step.
        finish()
    }

}
