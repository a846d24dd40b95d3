/*
 * Stand-in for iammert's AnimatedTabLayout (JitPack only, not on Maven Central): a row of tabs read
 * from the XML named by app:atl_tabs (through the app's TabConfigInflater), kept in step with a
 * ViewPager2 (through the app's TabPageChangeListener); a tap on a tab selects its page.
 */
package com.iammert.library

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import app.tabs.TabConfigInflater
import app.tabs.TabPageChangeListener
import dorvalix.direct.R
import org.xmlpull.v1.XmlPullParser

class AnimatedTabLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    val tabs = ArrayList<View>()
    lateinit var selectedTab: AnimatedTabItemContainer

    init {
        orientation = HORIZONTAL
        val a = context.obtainStyledAttributes(attrs, R.styleable.AnimatedTabLayout)
        val tabsRes = a.getResourceId(R.styleable.AnimatedTabLayout_atl_tabs, 0)
        a.recycle()
        if (tabsRes != 0) {
            val inflater = TabConfigInflater(context, tabsRes).apply {
                size = resources.displayMetrics.density * 24
                space = resources.displayMetrics.density * 8
            }
            val parser = inflater.parser!!
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType == XmlPullParser.START_TAG && parser.name == "tab") {
                    val tab = inflater.inflate(parser)
                    tabs.add(tab)
                    addView(tab, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
                }
            }
        }
        (tabs.firstOrNull() as? AnimatedTabItemContainer)?.let {
            selectedTab = it
            it.a()
        }
    }

    fun setupViewPager(viewPager: ViewPager2) {
        viewPager.registerOnPageChangeCallback(TabPageChangeListener(this))
        tabs.forEachIndexed { index, tab -> tab.setOnClickListener { viewPager.currentItem = index } }
    }
}
