/* Stand-in for EasyFloat's FloatCallbacks (see ../EasyFloat.kt): only the callbacks the app registers. */
package com.lzf.easyfloat.interfaces

import android.view.View

class FloatCallbacks {
    lateinit var builder: Builder

    fun registerListener(builder: Builder.() -> Unit) {
        this.builder = Builder().also(builder)
    }

    inner class Builder {
        internal var dragEnd: ((View) -> Unit)? = null

        /** Called with the layout view when a drag of the window ends. */
        fun dragEnd(action: (View) -> Unit) {
            dragEnd = action
        }
    }
}
