package app.binding.delegate

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.binding.lifecycle.FragmentBindingHolder
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A fragment's view binding: bound to the fragment's view (or inflated when it has none yet) on
 * first read, and cleared when the view is destroyed.
 */
class ViewBindingProperty<T : ViewBinding>(
    private val bindingClass: Class<T>,
    fragment: Fragment,
) : FragmentBindingHolder<T>(fragment), ReadOnlyProperty<Fragment, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }
        val view = thisRef.view
        val created = if (view != null) {
            bindingClass.getMethod("bind", View::class.java).invoke(null, view)
        } else {
            bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, thisRef.layoutInflater)
        } as T
        binding = created
        return created
    }
}
