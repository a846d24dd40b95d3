package app.support

import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.provider.ContactsContract
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.widget.ImageView
import app.settings.AppIconLoader
import app.settings.AppSettings
import com.bumptech.glide.Glide
import dorvalix.direct.R
import dorvalix.direct.model.entity.AppEntity
import dorvalix.direct.model.entity.DirectEntity
import util.DirectUtils

/**
 * A direct's or engine's icon: its own picture (Base64 in localIcon), else its icon URL or file,
 * else the icon of the app it belongs to.
 */
fun ImageView.loadIcon(entity: DirectEntity) {
    if (entity.localIcon.isNotEmpty()) {
        val bytes = Base64.decode(entity.localIcon, Base64.DEFAULT)
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.let {
            setImageBitmap(it)
            return
        }
    }
    if (!entity.iconUrl.isNullOrEmpty()) {
        Glide.with(this).load(entity.iconUrl).placeholder(R.drawable.ic_browser).into(this)
    } else if (entity.packageName.isNotEmpty()) {
        AppIconLoader.loadIcon(entity.packageName, entity.label, this)
    } else {
        setImageResource(R.drawable.ic_browser)
    }
}

fun loadAppIcon(app: AppEntity, view: ImageView) {
    AppIconLoader.loadIcon(app.packageName, app.appName, view)
}

/** The text with each occurrence of [keyword] (any case) in the accent colour. */
fun String.highlight(keyword: String): CharSequence {
    if (keyword.isEmpty()) return this
    val spannable = SpannableString(this)
    var start = indexOf(keyword, ignoreCase = true)
    while (start >= 0) {
        spannable.setSpan(ForegroundColorSpan(AppSettings.accentColor), start, start + keyword.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        start = indexOf(keyword, start + keyword.length, ignoreCase = true)
    }
    return spannable
}

/** Opens a direct, or searches [text] with an engine. */
fun DirectEntity.openEntity(context: Context, text: String) {
    DirectUtils.launchDirect(this, context, text)
}

/** Opens the contacts app on the people matching [text]. */
fun Activity.openContact(text: String) {
    startActivity(Intent(Intent.ACTION_SEARCH, ContactsContract.Contacts.CONTENT_URI)
        .putExtra(SearchManager.QUERY, text))
}
