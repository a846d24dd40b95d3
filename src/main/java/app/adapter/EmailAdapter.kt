/*
 * Shows an EmailEntity as a tappable row that offers to send mail to its address. The holder wraps
 * the inflated URL-row binding. Each bind sets a rounded selector background, a localized label, a
 * mail icon and a click handler. That handler starts an ACTION_SENDTO intent for a mailto URI
 * built from the address.
 */
package app.adapter

import android.view.ViewGroup
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ButtonDrawables
import com.drakeet.multitype.ItemViewDelegate
import dorvalix.direct.DirectApp
import dorvalix.direct.R
import dorvalix.direct.databinding.ItemUrlBinding
import dorvalix.direct.model.entity.EmailEntity
import java.util.Locale

class EmailAdapter : ItemViewDelegate<Any, RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding = ItemUrlBinding.inflate(inflater, parent, false)
        return EmailHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, item: Any) {
        val holder = viewHolder as EmailHolder
        val entity = item as EmailEntity
        holder.binding.run {
            root.background = ButtonDrawables.roundedSelector()
            // The send_email string is the format pattern, and the address is filled in as its
            // argument using the device's default locale.
            urlTv.text = String.format(
                Locale.getDefault(),
                DirectApp.app.getString(R.string.send_email),
                entity.email
            )
            browserIcon.setImageResource(R.drawable.ic_gmail)
            root.setOnClickListener { view ->
                view.context.startActivity(
                    Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${entity.email}"))
                )
            }
        }

    }

    class EmailHolder(val binding: ItemUrlBinding) : RecyclerView.ViewHolder(binding.root)
}
