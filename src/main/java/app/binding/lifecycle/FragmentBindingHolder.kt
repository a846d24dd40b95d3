/*
 * Holds a fragment's view binding and clears it when that fragment's view is destroyed. When the
 * fragment's lifecycle reaches onCreate, a callback is registered on its parent fragment manager.
 * That callback nulls binding and then unregisters itself.
 */
package app.binding.lifecycle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.hi.dhl.binding.LifecycleObserver

abstract class FragmentBindingHolder<T : ViewBinding>(fragment: Fragment) {

    var binding: T? = null

    init {
        fragment.lifecycle.addObserver(LifecycleObserver(
            fragment.lifecycle,
            onCreate = {
                fragment.parentFragmentManager.let { fragmentManager ->
                    val fragmentCallback = object : FragmentManager.FragmentLifecycleCallbacks() {
                        override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
                            // The manager reports events for every fragment it hosts, so only this
                            // fragment's event clears binding.
                            if (f == fragment) {
                                binding = null
                                fragmentManager.unregisterFragmentLifecycleCallbacks(this)
                            }
                        }
                    }
                    // Passing false means events from nested child fragments are not reported.
                    fragmentManager.registerFragmentLifecycleCallbacks(fragmentCallback, false)
                }
            }
        ))
    }
}
