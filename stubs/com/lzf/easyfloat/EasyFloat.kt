/*
 * Stand-in for EasyFloat 2.x (com.github.princekin-f:EasyFloat), which is served only by JitPack: the
 * builder and statics the app calls, same names and behaviour. A float window is its layout inflated into
 * a frame that is added to the WindowManager as an application overlay (it needs the overlay permission;
 * without it nothing is shown). While the window's config allows dragging, a press moves it with the
 * finger, and the dragEnd callback gets the layout view on release. dismiss removes the window.
 */
package com.lzf.easyfloat

import android.content.Context
import android.view.View
import com.lzf.easyfloat.core.FloatingWindowManager
import com.lzf.easyfloat.data.FloatConfig
import com.lzf.easyfloat.interfaces.FloatCallbacks
import com.lzf.easyfloat.interfaces.OnInvokeView

class EasyFloat {

    class Builder(private val context: Context) {
        val config = FloatConfig()

        fun setTag(floatTag: String?) = apply { config.floatTag = floatTag }

        fun setLayout(layoutId: Int, invokeView: OnInvokeView? = null) = apply {
            config.layoutId = layoutId
            config.invokeView = invokeView
        }

        fun setGravity(gravity: Int, offsetX: Int = 0, offsetY: Int = 0) = apply {
            config.gravity = gravity
            config.setOffset(offsetX, offsetY)
        }

        fun setLocation(x: Int, y: Int) = apply { config.locationPair = intArrayOf(x, y) }

        fun setDragEnable(dragEnable: Boolean) = apply { config.dragEnable = dragEnable }

        fun registerCallback(builder: FloatCallbacks.Builder.() -> Unit) = apply {
            config.floatCallbacks = FloatCallbacks().apply { registerListener(builder) }
        }

        fun show() {
            FloatingWindowManager.create(context, config)
        }
    }

    companion object {
        @JvmStatic
        fun with(context: Context) = Builder(context)

        @JvmStatic
        @JvmOverloads
        fun dismiss(tag: String? = null, force: Boolean = false) = FloatingWindowManager.dismiss(tag, force)

        @JvmStatic
        @JvmOverloads
        fun getFloatView(tag: String? = null): View? = FloatingWindowManager.getHelper(tag)?.config?.layoutView

        @JvmStatic
        @JvmOverloads
        fun dragEnable(dragEnable: Boolean, tag: String? = null) {
            FloatingWindowManager.getHelper(tag)?.config?.dragEnable = dragEnable
        }

        @JvmStatic
        @JvmOverloads
        fun isShow(tag: String? = null): Boolean = FloatingWindowManager.getHelper(tag) != null
    }
}
