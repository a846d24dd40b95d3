package viewbinding

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.binding.lifecycle.ActivityBindingHolder
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * An activity's view binding: inflated on first read and set as the activity's content, and
 * cleared when the activity is destroyed.
 */
class ActivityBindingDelegate<T : ViewBinding>(
    private val bindingClass: Class<T>,
    activity: Activity,
) : ActivityBindingHolder<T>(activity), ReadOnlyProperty<Activity, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Activity, property: KProperty<*>): T {
        binding?.let { return it }
        val created = bindingClass.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, thisRef.layoutInflater) as T
        thisRef.setContentView(created.root)
        binding = created
        return created
    }
}
