/*
 * Sets the welcome slide's colours when it is constructed, and its title and description in
 * onCreate.
 */
package guide

import android.os.Bundle
import dorvalix.direct.R
import intro.IntroSlideFragment

/**
 * The first intro slide: the app's name and what it does.
 */
class WelcomeSlideFragment : IntroSlideFragment() {

    init {
        applyArguments(Bundle().apply {
            putInt("background_color", R.color.first_slide_background)
            putInt("buttons_color", R.color.first_slide_buttons)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Strings need an attached context, so they go into the arguments here, before
        // IntroSlideFragment reads them in onCreateView.
        requireArguments().putString("title", getString(R.string.app_name))
        requireArguments().putString("description", getString(R.string.one_slide_note))
    }
}
