/*
 * Stand-in for iammert's AnimatedTabItemContainer (see AnimatedTabLayout.kt): one tab holding its
 * AnimatedTabItemView.
 */
package com.iammert.library

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import app.tabs.AnimatedTabItemConfig

class AnimatedTabItemContainer(context: Context) : FrameLayout(context) {

    /** The tab's view. */
    @JvmField
    var p: AnimatedTabItemView? = AnimatedTabItemView(context).also {
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setItemConfig(config: AnimatedTabItemConfig) {
        p?.setConfig(config)
    }

    /** Selects the tab: it grows and takes its active colours. */
    fun a() {
        p?.expand()
    }
}
