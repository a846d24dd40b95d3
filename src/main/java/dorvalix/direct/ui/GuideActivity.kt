/*
 * Builds the first-launch walkthrough as five slides, added in display order: a
 * WelcomeSlideFragment followed by four IntroSlideFragment pages. Each of those four pages is
 * configured through a Bundle of string keys passed to applyArguments. The fourth page offers the
 * contacts and phone-call permissions. Finishing the walkthrough clears the first-launch flag that
 * SplashActivity reads, so later launches skip this screen.
 */
package dorvalix.direct.ui

import android.Manifest
import android.content.Intent
import android.os.Bundle
import app.settings.AppSettings
import guide.WelcomeSlideFragment
import intro.IntroActivity
import intro.IntroSlideFragment
import dorvalix.direct.R
import style.NavigationStyle

class GuideActivity : IntroActivity() {

    companion object {
        /**
         * Passed as the "image" argument on every slide below, and each of those slides also names
         * its own lottie file.
         */
        const val NO_IMAGE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        statusBar.enabled = true

        navigationBar.style = NavigationStyle.DEFAULT

        // The welcome page comes first and gets no arguments here, and the remaining slides appear
        // in the order addSlide is called.
        addSlide(WelcomeSlideFragment())

        //Second slide
        val titleSecond = getString(R.string.two_slide_note)
        // Every IntroSlideFragment gets the same eight keys, and null description and permission
        // entries are stored explicitly rather than left out.
        val slideSecond = IntroSlideFragment()
        val argsSecond = Bundle()
        argsSecond.putInt("background_color", R.color.second_slide_background)
        argsSecond.putInt("buttons_color", R.color.second_slide_buttons)
        argsSecond.putInt("image", NO_IMAGE)
        argsSecond.putString("title", titleSecond)
        argsSecond.putString("description", null)
        argsSecond.putStringArray("needed_permission", null)
        argsSecond.putStringArray("possible_permission", null)
        argsSecond.putString("lottie", "splash2.json")
        slideSecond.applyArguments(argsSecond)
        addSlide(slideSecond)

        val titleThird = getString(R.string.three_slide_note)
        val slideThird = IntroSlideFragment()
        val argsThird = Bundle()
        argsThird.putInt("background_color", R.color.third_slide_background)
        argsThird.putInt("buttons_color", R.color.third_slide_buttons)
        argsThird.putInt("image", NO_IMAGE)
        argsThird.putString("title", titleThird)
        argsThird.putString("description", null)
        argsThird.putStringArray("needed_permission", null)
        argsThird.putStringArray("possible_permission", null)
        argsThird.putString("lottie", "splash3.json")
        slideThird.applyArguments(argsThird)
        addSlide(slideThird)

        //Permission slide
        val permission = arrayOf(
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.CALL_PHONE)

        val titlePermission = getString(R.string.four_slide_note)
        val descriptionPermission = getString(R.string.four_slide_permission)
        val slidePermission = IntroSlideFragment()
        val argsPermission = Bundle()
        argsPermission.putInt("background_color", R.color.fourth_slide_background)
        argsPermission.putInt("buttons_color", R.color.first_slide_buttons)
        argsPermission.putInt("image", NO_IMAGE)
        argsPermission.putString("title", titlePermission)
        argsPermission.putString("description", descriptionPermission)
        argsPermission.putStringArray("needed_permission", null)
        // The two permissions go under possible_permission, while needed_permission stays null, as
        // on every slide.
        argsPermission.putStringArray("possible_permission", permission)
        argsPermission.putString("lottie", "splash4.json")
        slidePermission.applyArguments(argsPermission)
        addSlide(slidePermission)

        //Last slide
        val titleLast = getString(R.string.last_slide_note)
        // Only this slide and the permission slide carry a description.
        val descriptionLast = getString(R.string.come_on)
        val slideLast = IntroSlideFragment()
        val argsLast = Bundle()
        argsLast.putInt("background_color", R.color.first_slide_background)
        argsLast.putInt("buttons_color", R.color.first_slide_buttons)
        argsLast.putInt("image", NO_IMAGE)
        argsLast.putString("title", titleLast)
        argsLast.putString("description", descriptionLast)
        argsLast.putStringArray("needed_permission", null)
        argsLast.putStringArray("possible_permission", null)
        argsLast.putString("lottie", "splash5.json")
        slideLast.applyArguments(argsLast)
        addSlide(slideLast)
    }

    /**
     * isFirstLaunch is cleared before leaving, so SplashActivity opens DirectActivity on later
     * starts. finish() then removes the guide from the back stack, so Back from DataLoadActivity
     * does not return here.
     */
    override fun onGuideFinished() {
        AppSettings.isFirstLaunch = false
        startActivity(Intent(this, DataLoadActivity::class.java))
        finish()
    }
}
