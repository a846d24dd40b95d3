/*
 * Hosts a ViewPager2 of slides that subclasses add with addSlide, which needs the pager from
 * onCreate. The next button first requests any permission that the current IntroSlideFragment
 * names and that is not yet granted. The result, granted or not, then moves on through next(),
 * which calls onGuideFinished on the last slide. Adding a slide or changing the page recolours the
 * bars and the button from that slide's arguments.
 */
package intro

import android.os.Bundle
import android.widget.Button
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import dorvalix.direct.R
import style.NavigationStyle
import util.hasPermission

/**
 * A slide show: slides appear in the order they are added; the button moves to the next slide
 * (asking first for the permissions a slide names) and, on the last one, calls onGuideFinished().
 */
open class IntroActivity : AppCompatActivity() {

    class StatusBar {
        /** When enabled, the status bar takes the colour of the current slide. */
        var enabled = false
    }

    class NavigationBar {
        var style = NavigationStyle.DEFAULT
    }

    val statusBar = StatusBar()
    val navigationBar = NavigationBar()

    private val slides = ArrayList<Fragment>()
    private lateinit var pager: ViewPager2
    private lateinit var nextButton: Button

    /**
     * This is a field initializer, so it is registered before the activity starts, as the result
     * API requires. The callback ignores the outcome.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { next() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro)
        pager = findViewById(R.id.introPager)
        nextButton = findViewById(R.id.introNext)
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = slides.size
            override fun createFragment(position: Int) = slides[position]
        }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = applyColors(position)
        })
        nextButton.setOnClickListener { onNextClicked() }
    }

    fun addSlide(slide: Fragment) {
        slides.add(slide)
        // Recolours the current page too, so the first slide gets its colours without a page
        // change. It also turns a former "done" label back into "next".
        pager.adapter?.notifyItemInserted(slides.size - 1)
        applyColors(pager.currentItem)
    }

    private fun onNextClicked() {
        val slide = slides.getOrNull(pager.currentItem) as? IntroSlideFragment
        // A slide that is not an IntroSlideFragment gives a null slide, so nothing is missing and
        // the pager just advances.
        val missing = slide?.possiblePermissions?.filterNot { hasPermission(this, it) }.orEmpty()
        if (missing.isNotEmpty()) {
            permissionLauncher.launch(missing.toTypedArray())
        } else {
            next()
        }
    }

    private fun next() {
        // With 3 slides, currentItem 0 or 1 advances; at 2 the guide finishes.
        if (pager.currentItem < slides.size - 1) {
            pager.currentItem = pager.currentItem + 1
        } else {
            onGuideFinished()
        }
    }

    private fun applyColors(position: Int) {
        val slide = slides.getOrNull(position) as? IntroSlideFragment ?: return
        // 0 stands for an absent colour argument; passing 0 to getColor would throw
        // Resources.NotFoundException.
        if (slide.backgroundColor != 0) {
            val color = ContextCompat.getColor(this, slide.backgroundColor)
            if (statusBar.enabled) window.statusBarColor = color
            if (navigationBar.style == NavigationStyle.DEFAULT) window.navigationBarColor = color
        }
        if (slide.buttonsColor != 0) {
            nextButton.setBackgroundColor(ContextCompat.getColor(this, slide.buttonsColor))
        }
        nextButton.setText(if (position == slides.size - 1) R.string.intro_done else R.string.intro_next)
    }

    /** Called when the user leaves the last slide. */
    open fun onGuideFinished() {
        finish()
    }
}
