/*
 * A preference row that puts the preference_icon layout into its widget frame. On each bind it
 * finds the CircleImageView, keeps it in iconView and has FloatWindowManager load the sidebar icon
 * into it.
 */
package dorvalix.direct.view

import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import de.hdodenhof.circleimageview.CircleImageView
import dorvalix.direct.R
import dorvalix.direct.databinding.PreferenceIconBinding
import floatwindow.FloatWindowManager

/** A preference row showing the sidebar icon (R.layout.preference_icon) at its end. */
class IconPreference(context: Context, attrs: AttributeSet?) : Preference(context, attrs) {

    @JvmField
    var iconView: CircleImageView? = null

    init {
        widgetLayoutResource = R.layout.preference_icon
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // The widget layout is the first child of widget_frame. Because it is bound again on every
        // bind, iconView holds the view from the latest bind.
        val widget = holder.findViewById(android.R.id.widget_frame) as android.view.ViewGroup
        iconView = PreferenceIconBinding.bind(widget.getChildAt(0)).preferenceIcon.also {
            FloatWindowManager.loadIcon(it)
        }
    }
}
