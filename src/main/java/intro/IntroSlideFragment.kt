/*
 * Builds one slide's view from its argument Bundle, hiding each part that is absent. IntroActivity
 * also reads the colour and permission getters, to tint the window and the button and to request
 * permissions before leaving the slide.
 */
package intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import dorvalix.direct.R

/**
 * One intro slide. Its arguments: background_color and buttons_color (colour resources), image
 * (a drawable, 0 for none), title, description, possible_permission (asked for when the user
 * leaves the slide) and lottie (an asset played in a loop).
 */
open class IntroSlideFragment : Fragment() {

    fun applyArguments(args: Bundle) {
        // Replaces any earlier arguments. Subclasses call this from init, before the fragment is
        // attached.
        arguments = args
    }

    /**
     * getInt returns 0 for a missing key, which is the same value as "no colour".
     */
    val backgroundColor: Int get() = arguments?.getInt("background_color") ?: 0
    val buttonsColor: Int get() = arguments?.getInt("buttons_color") ?: 0
    val possiblePermissions: Array<String> get() = arguments?.getStringArray("possible_permission") ?: emptyArray()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_intro_slide, container, false)
        val args = arguments ?: Bundle()
        if (backgroundColor != 0) {
            view.setBackgroundColor(ContextCompat.getColor(requireContext(), backgroundColor))
        }
        view.findViewById<TextView>(R.id.slideTitle).text = args.getString("title")
        view.findViewById<TextView>(R.id.slideDescription).apply {
            text = args.getString("description")
            // A null or empty description hides the view, so it takes no space.
            visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        val image = args.getInt("image")
        view.findViewById<ImageView>(R.id.slideImage).apply {
            // A missing image argument reads as 0, which hides the view.
            if (image != 0) setImageResource(image) else visibility = View.GONE
        }
        val lottie = args.getString("lottie")
        view.findViewById<LottieAnimationView>(R.id.slideLottie).apply {
            // The string is an asset name. Without one, the animation view is hidden and nothing
            // plays.
            if (lottie != null) {
                setAnimation(lottie)
                playAnimation()
            } else {
                visibility = View.GONE
            }
        }
        return view
    }
}
