package viewbinding

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * An activity's view binding: inflated with VB.inflate(layoutInflater) on first read, which also
 * makes it the activity's content view.
 */
class ActivityBindingDelegate<VB : ViewBinding>(
    private val bindingClass: Class<VB>,
    private val activity: Activity
) : ReadOnlyProperty<Activity, VB> {

    private var binding: VB? = null

    override fun getValue(thisRef: Activity, property: KProperty<*>): VB {
        binding?.let { return it }
        @Suppress("UNCHECKED_CAST")
        val inflated = bindingClass.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, activity.layoutInflater) as VB
        activity.setContentView(inflated.root)
        binding = inflated
        return inflated
    }
}
