/*
 * Alters the text shown by a view in one of two modes, picked by the constructor. Mode 0, built
 * from a Context, upper-cases the source with the locale read at construction and returns null for
 * a null source. Any other mode rewrites the view's own Spannable text so that each URLSpan
 * becomes a UrlClickSpan calling the stored handler. Focus changes are ignored in both modes.
 */
package app.text

import android.content.Context
import android.graphics.Rect
import android.text.Spannable
import android.text.Spanned
import android.text.method.TransformationMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import app.ui.LinkClickHandler
import span.UrlClickSpan
import java.util.Locale

class TextTransformation : TransformationMethod {

    val mode: Int
    /**
     * Holds a Locale in mode 0 and the click handler in mode 1, so each branch casts it back to
     * the type that matches the mode.
     */
    var value: Any

    constructor(linkClickHandler: LinkClickHandler) {
        mode = 1
        value = linkClickHandler
    }

    constructor(context: Context) {
        mode = 0
        value = context.resources.configuration.locale
    }

    override fun getTransformation(source: CharSequence?, view: View): CharSequence? {
        when (mode) {
            0 -> {
                val locale = value as Locale
                return source?.toString()?.uppercase(locale)
            }
            else -> {
                if (view is TextView) {
                    // Only a Spannable text can have its spans swapped in place; in any other case
                    // the source comes back unchanged.
                    if (view.text != null && view.text is Spannable) {
                        val text = view.text as Spannable
                        val urlSpans = text.getSpans(0, view.length(), URLSpan::class.java)
                        for (urlSpan in urlSpans) {
                            val spanStart = text.getSpanStart(urlSpan)
                            val spanEnd = text.getSpanEnd(urlSpan)
                            val url = urlSpan.url
                            // The old span is removed before the new one is set over the same
                            // range, so a tap reaches only the handler and not the URLSpan's own
                            // click action.
                            text.removeSpan(urlSpan)
                            @Suppress("UNCHECKED_CAST")
                            val handler = value as (String) -> Unit
                            // SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge stays
                            // outside the link.
                            text.setSpan(UrlClickSpan(url, handler), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        return text
                    }
                }
                return source
            }
        }
    }

    override fun onFocusChanged(
        view: View, sourceText: CharSequence,
        focused: Boolean, direction: Int, previouslyFocusedRect: Rect?
    ) {
        when (mode) {
            else -> {
            }
        }
    }
}
