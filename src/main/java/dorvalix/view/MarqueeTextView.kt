package dorvalix.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A one-line label that scrolls when its text is longer than the view.
 */
class MarqueeTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    init {
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.MARQUEE
        marqueeRepeatLimit = -1
    }

    /** Starts scrolling (a marquee runs only while the view is selected). */
    fun start() {
        isSelected = true
    }

    /** Starts the scroll over, for a new text in a reused row. */
    fun restartMarquee() {
        isSelected = false
        isSelected = true
    }
}
