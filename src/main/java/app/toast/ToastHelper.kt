package app.toast

import android.widget.Toast
import dorvalix.direct.DirectApp

/** Short toasts from anywhere, shown through the application context. */
object ToastHelper {
    fun showRes(resId: Int) {
        Toast.makeText(DirectApp.app, resId, Toast.LENGTH_SHORT).show()
    }

    fun showText(text: String) {
        Toast.makeText(DirectApp.app, text, Toast.LENGTH_SHORT).show()
    }
}

fun String.toast() = ToastHelper.showText(this)
