/*
 * Turns XML tab elements into AnimatedTabItemContainer views. The constructor opens the XML
 * resource as parser. Each inflate call copies this inflater's current size and space into a new
 * AnimatedTabItemConfig, so both must be set before inflating. It then fills drawable and colors
 * from the element's attributes.
 */
package app.tabs

import android.content.Context
import android.content.res.XmlResourceParser

import androidx.core.content.ContextCompat

import com.iammert.library.AnimatedTabItemContainer

class TabConfigInflater(
    val context: Context?,
    resId: Int
) {
    /**
     * This is null when context is null. inflate needs a non-null context and throws otherwise.
     */
    val parser: XmlResourceParser? = context?.resources?.getXml(resId)

    var size = 0f
    var space = 0f

    fun inflate(parser: XmlResourceParser): AnimatedTabItemContainer {
        val attrCount = parser.attributeCount
        val tab = AnimatedTabItemContainer(context!!)
        val tabConfig = AnimatedTabItemConfig().apply {
            size = this@TabConfigInflater.size
            // space is kept as a Float here but truncated to Int, so 12.7 becomes 12.
            space = this@TabConfigInflater.space.toInt()
        }

        for (attr in 0 until attrCount) {
            when (parser.getAttributeName(attr)) {
                "drawable" -> {
                    // Attributes with any other name are skipped. Each handled attribute is read
                    // as a resource id and resolved through ContextCompat.
                    parser.getAttributeResourceValue(attr, 0).also { resId ->
                        tabConfig.drawable = ContextCompat.getDrawable(context, resId)
                    }
                }

                "activeColor" -> {
                    parser.getAttributeResourceValue(attr, 0).also { resId ->
                        tabConfig.activeColor = ContextCompat.getColor(context, resId)
                    }
                }

                "inactiveColor" -> {
                    parser.getAttributeResourceValue(attr, 0).also { resId ->
                        tabConfig.inactiveColor = ContextCompat.getColor(context, resId)
                    }
                }
            }
        }

        tab.setItemConfig(tabConfig)
        return tab
    }


}
