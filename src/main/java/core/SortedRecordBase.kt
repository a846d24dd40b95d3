package core

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Base of the app's fragments: shows the layout [layoutId] and, once its view exists, runs
 * initView(), loadData() and initData() in that order.
 */
abstract class SortedRecordBase(layoutId: Int) : Fragment(layoutId) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        loadData()
        initData()
    }

    open fun initView() {}

    open fun loadData() {}

    open fun initData() {}
}
