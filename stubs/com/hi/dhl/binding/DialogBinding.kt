/*
 * Stands for hi-dhl's Binding library (com.hi-dhl:binding), not served by Maven Central: the
 * Dialog.viewbind() delegate, which inflates the binding with the dialog's layout inflater.
 */
@file:JvmName("DialogBinding")

package com.hi.dhl.binding

import android.app.Dialog
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

inline fun <reified VB : ViewBinding> Dialog.viewbind(): Lazy<VB> = lazy {
    VB::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
}
