package app.binding.lifecycle

import androidx.fragment.app.Fragment
import androidx.fragment.app.a0_2
import androidx.fragment.app.e0_2
import androidx.viewbinding.ViewBinding
import com.hi.dhl.binding.LifecycleObserver

abstract class FragmentBindingHolder<T : ViewBinding>(fragment: Fragment) {

    var binding: T? = null

    /**
     * Clearing goes through a fragment-manager callback added on create, not through this
     * lifecycle's destroy event.
     */
    init {
        fragment.lifecycle.addObserver(LifecycleObserver(
            fragment.lifecycle,
            onCreate = {
                fragment.n().let { fragmentManager ->
                    val fragmentCallback = object : e0_2.k_2() {
                        override fun d(fm: e0_2, f: Fragment) {
                            // The callback may be invoked for other fragments of the same manager,
                            // so only a match with this fragment clears binding.
                            if (f == fragment) {
                                binding = null
                                fragmentManager.g0(this)
                            }
                        }
                    }
                    fragmentManager.m.a.add(a0_2.a_2(fragmentCallback, false))
                }
            }
        ))
    }
}
