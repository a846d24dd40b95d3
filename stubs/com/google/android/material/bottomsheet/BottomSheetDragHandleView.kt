/*
 * Stand-in for Material's BottomSheetDragHandleView (added in Material 1.7, not in the 1.4.0 on the
 * class path): its click-to-expand flag (u), its sheet behaviour (s) and its was-collapsed flag (v),
 * named only by the library-internal accessibility branch of app/dispatch/DispatchListener.kt.
 */
package com.google.android.material.bottomsheet

import android.content.Context
import android.view.View

class BottomSheetDragHandleView(context: Context, @JvmField val s: BottomSheetBehavior<*>) : View(context) {
    @JvmField var u = false
    @JvmField var v = false
}
