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

/**
 * First-launch onboarding: slides appear in the order they are added, ending with a closing slide.
 */
class GuideActivity : IntroActivity() {

    companion object {
        const val NO_IMAGE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        statusBar.enabled = true

        navigationBar.style = NavigationStyle.DEFAULT

        addSlide(WelcomeSlideFragment())

        //Second slide
        val title2 = getString(R.string.two_slide_note)
        val slide2 = IntroSlideFragment()
        val args2 = Bundle()
        args2.putInt("background_color", R.color.second_slide_background)
        args2.putInt("buttons_color", R.color.second_slide_buttons)
        // Each slide gets 0 for image and names a lottie asset for its visuals instead.
        args2.putInt("image", NO_IMAGE)
        args2.putString("title", title2)
        args2.putString("description", null)
        // Both permission arrays stay null on slides that ask for nothing.
        args2.putStringArray("needed_permission", null)
        args2.putStringArray("possible_permission", null)
        args2.putString("lottie", "splash2.json")
        slide2.applyArguments(args2)
        addSlide(slide2)

        val title3 = getString(R.string.three_slide_note)
        val slide3 = IntroSlideFragment()
        val args3 = Bundle()
        args3.putInt("background_color", R.color.third_slide_background)
        args3.putInt("buttons_color", R.color.third_slide_buttons)
        args3.putInt("image", NO_IMAGE)
        args3.putString("title", title3)
        args3.putString("description", null)
        args3.putStringArray("needed_permission", null)
        args3.putStringArray("possible_permission", null)
        args3.putString("lottie", "splash3.json")
        slide3.applyArguments(args3)
        addSlide(slide3)

        //Permission slide
        val permission = arrayOf(
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.CALL_PHONE)

        val title4 = getString(R.string.four_slide_note)
        val description4 = getString(R.string.four_slide_permission)
        val slide4 = IntroSlideFragment()
        val args4 = Bundle()
        args4.putInt("background_color", R.color.fourth_slide_background)
        // Reuses the first slide's button color rather than a fourth-slide one.
        args4.putInt("buttons_color", R.color.first_slide_buttons)
        args4.putInt("image", NO_IMAGE)
        args4.putString("title", title4)
        args4.putString("description", description4)
        args4.putStringArray("needed_permission", null)
        // This is the only slide carrying permissions: contacts and calling go under
        // possible_permission while needed_permission stays null.
        args4.putStringArray("possible_permission", permission)
        args4.putString("lottie", "splash4.json")
        slide4.applyArguments(args4)
        addSlide(slide4)

        //Last slide
        val titleLast = getString(R.string.last_slide_note)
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

    override fun onGuideFinished() {
        // Cleared before leaving so SplashActivity sends later launches to DirectActivity instead
        // of this guide.
        AppSettings.isFirstLaunch = false
        startActivity(Intent(this, DataLoadActivity::class.java))
        // Finished so back navigation from the loading screen does not return to the guide.
        finish()
    }
}
