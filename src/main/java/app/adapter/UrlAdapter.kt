/*
 * Shows a UrlEntity as a "visit" row. Its text is the visit_url string resource formatted with the
 * URL in the default locale. The icon is the chosen browser's app icon, or a generic browser
 * drawable when no browser is set. Taps go to a MenuClickListener built with 1 and the entity.
 */
package app.adapter

import android.view.ViewGroup
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import app.dialog.ButtonDrawables
import app.settings.AppIconLoader
import app.settings.AppSettings
import dorvalix.direct.DirectApp
import dorvalix.direct.R
import dorvalix.direct.databinding.ItemUrlBinding
import dorvalix.direct.model.entity.UrlEntity
import java.util.Locale

class UrlAdapter : ItemViewDelegate<Any, RecyclerView.ViewHolder>() {

    class UrlHolder(val binding: ItemUrlBinding)
        : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemUrlBinding.inflate(LayoutInflater.from(context), parent, false)
        return UrlHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        with(holder as UrlHolder) {
            val data = item as UrlEntity
            binding.root.background = ButtonDrawables.roundedSelector()
            binding.urlTv.text = String.format(Locale.getDefault(), DirectApp.app.getString(R.string.visit_url), data.url)

            // An empty browser setting selects the bundled drawable; any other value is used as a
            // package name to load the icon.
            if (AppSettings.browser.isEmpty()) {
                binding.browserIcon.setImageResource(R.drawable.ic_browser)
            } else {
                AppIconLoader.loadIcon(AppSettings.browser, "", binding.browserIcon)
            }

            binding.root.setOnClickListener(MenuClickListener(1, data))
        }
    }
}
