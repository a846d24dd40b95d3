/*
 * Popup window that tracks soft-keyboard height. bind runs at ON_CREATE and registers it as a
 * global layout listener on its content view. Each layout pass measures the gap between the screen
 * height and the bottom of the visible frame. unBind runs at ON_DESTROY, dismisses the popup and
 * unregisters the listener. contentView must be set before the owner reaches ON_CREATE and stay
 * set until ON_DESTROY, because both hooks dereference it.
 */
package dorvalix.sdk.keyboard

import android.graphics.Rect
import android.util.Log
import android.view.ViewTreeObserver
import android.widget.PopupWindow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import util.ScreenUtils

class KeyboardChangeObserver : PopupWindow(), LifecycleObserver,
    ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Last logged height, which starts at 0, so nothing is logged until the visible frame stops
     * reaching the screen bottom.
     */
    var lastKeyboardHeight:Int = 0

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun bind() {
        contentView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        val screenHeight = ScreenUtils.getScreenHeight(null)
        val rect = Rect()
        contentView.getWindowVisibleDisplayFrame(rect)

        // keyboard height
        val keyboardHeight = screenHeight - rect.bottom

        // keyboardHeight is screenHeight minus the visible frame's bottom, for example 2000 − 1200
        // = 800 while a keyboard is up, and 0 once it closes. Logging only on change avoids one
        // log line per layout pass.
        if (keyboardHeight != lastKeyboardHeight){
            Log.e("input", "keyboardHeight: $keyboardHeight")
            lastKeyboardHeight = keyboardHeight
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun unBind() {
        // The isShowing check means dismiss is only called on a popup that is currently displayed,
        // and the listener is removed either way.
        if (isShowing)
            dismiss()

        contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

}
