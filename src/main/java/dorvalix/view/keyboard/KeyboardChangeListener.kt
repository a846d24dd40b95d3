package dorvalix.view.keyboard

import android.app.Activity
import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class KeyboardChangeListener : LifecycleObserver, ViewTreeObserver.OnGlobalLayoutListener {
    
    /** activity的根视图 */
    private var rootView: View? = null
    
    /** 屏幕高度 */
    private var contentHeight = 0
    
    /** 键盘状态改变时的回调（注册时） */
    var keyboardChangeCallback: ((isShow: Boolean, keyboardHeight: Int) -> Unit)? = null
    
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun init(owner: LifecycleOwner) {
        // The owner's activity (a fragment's host) gives the content view.
        rootView = ((owner as? Fragment)?.requireActivity() ?: owner as Activity).findViewById(android.R.id.content)
        rootView?.viewTreeObserver?.addOnGlobalLayoutListener(this)
    }
    
    override fun onGlobalLayout() {
        val rect = Rect()
        rootView?.getWindowVisibleDisplayFrame(rect)
        val displayHeight = rect.bottom - rect.top
        
        val height = rootView?.height ?: 0
        Log.d("KeyboardChange", "$height-$displayHeight")
        when {
            // The first layout pass stores the visible height as the baseline. Later passes are
            // compared against the height of the last change, so a hide follows each show.
            contentHeight == 0 -> contentHeight = displayHeight
            contentHeight == displayHeight -> return
            // A shorter visible frame counts as keyboard shown. For example, a 2000 baseline with
            // 1200 visible reports (true, 800).
            contentHeight > displayHeight -> keyboardChangeCallback?.invoke(true, contentHeight - displayHeight)
            else -> keyboardChangeCallback?.invoke(false, displayHeight - contentHeight)
        }
        contentHeight = displayHeight
    }
    
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun stop() {
        // Unregisters itself and drops the view and callback so the destroyed owner is no longer
        // referenced here.
        rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        keyboardChangeCallback = null
        rootView = null
    }
}
