/*
 * Binds `ContactEntity` items into contact rows, showing the name and phone number with `keyword`
 * passed to `highlight`. Each row gets a group-aware background from the entity's first/last
 * flags. The row, call icon and SMS icon each get a click listener built from this adapter and the
 * bound entity.
 */
package app.adapter

import android.view.ViewGroup
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.compat.TaskClickListener
import com.drakeet.multitype.ItemViewDelegate
import app.dialog.ButtonDrawables
import app.support.highlight
import dorvalix.direct.R
import dorvalix.direct.model.entity.ContactEntity

class ContactAdapter : ItemViewDelegate<Any, RecyclerView.ViewHolder>() {

    class ContactHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = view.findViewById(R.id.contactName)
        val numberView: TextView = view.findViewById(R.id.contactNumber)
        val rootView: ConstraintLayout = view.findViewById(R.id.contactRoot)
        val callView: ImageView = view.findViewById(R.id.callPhone)
        val smsView: ImageView = view.findViewById(R.id.sendSms)
    }

    var onContactCall : ((String) -> Unit)? = null
    var onContactSms : ((String) -> Unit)? = null

    /**
     * Read on every bind, so after changing it the list must be rebound for existing rows to pick
     * it up.
     */
    var keyword : String = ""

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        val holder = holder as ContactHolder
        val entity = item as ContactEntity
        // The background is rebuilt on every bind from `isFirst`/`isLast`, so a recycled row takes
        // the shape matching its new position rather than the previous item's.
        holder.rootView.background = ButtonDrawables.buildButtonDrawable(entity.isFirst, entity.isLast)
        holder.nameView.text = entity.displayName.highlight(keyword)
        holder.numberView.text = entity.phoneNumber.highlight(keyword)
        // New listener objects are created per bind and capture the current entity, so a recycled
        // row dispatches for the contact it now shows. The row and call icon use the same listener
        // type and argument; SMS uses a different one.
        holder.rootView.setOnClickListener(TaskClickListener(4, this, entity))
        holder.callView.setOnClickListener(TaskClickListener(4, this, entity))
        holder.smsView.setOnClickListener(MultiClickListener(0, this, entity))
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflated against the parent with `attachToRoot` false: the params come from the
        // RecyclerView, which attaches the view itself.
        return ContactHolder(LayoutInflater.from(context).inflate(R.layout.item_contact, parent, false))
    }
}
