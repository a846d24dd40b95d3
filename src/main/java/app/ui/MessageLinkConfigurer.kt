package app.ui

import android.app.Activity
import android.text.method.LinkMovementMethod
import app.text.TextTransformation
import com.afollestad.materialdialogs.message.DialogMessageSettings

class MessageLinkConfigurer(private val activity: Activity) : (DialogMessageSettings) -> Unit {
  override fun invoke(message: DialogMessageSettings) {
    val handler = LinkClickHandler(activity)

    // Links in the message are rendered and opened through the handler when tapped
    message.a = true
    message.messageTextView.transformationMethod = TextTransformation(handler)
    // Without LinkMovementMethod the link spans render but do not receive taps.
    message.messageTextView.movementMethod = LinkMovementMethod.getInstance()
  }
}
