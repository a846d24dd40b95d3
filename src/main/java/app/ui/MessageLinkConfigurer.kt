package app.ui

import android.app.Activity
import android.text.method.LinkMovementMethod

class MessageLinkConfigurer(private val activity: Activity) : (u2.a_2) -> Unit {
  override fun invoke(message: u2.a_2) {
    val handler = LinkClickHandler(activity)

    // Links in the message are rendered and opened through the handler when tapped
    message.a = true
    message.d.transformationMethod = j.a_2(handler)
    // Without LinkMovementMethod the link spans render but do not receive taps.
    message.d.movementMethod = LinkMovementMethod.getInstance()
  }
}
