/* Stand-in for EasyFloat's OnInvokeView (see ../EasyFloat.kt): gets the float window's layout view once it is inflated. */
package com.lzf.easyfloat.interfaces

import android.view.View

interface OnInvokeView {
    fun invoke(view: View)
}
