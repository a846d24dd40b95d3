package core

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Base of the panel-page fragments: the content view is the layout passed in, and once it exists
 * the template methods run in order. Each subclass overrides the set it was written with:
 * initView / loadData / initData, or initViews / observeData / initData.
 */
abstract class TemplateFragment(layoutId: Int) : Fragment(layoutId) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initViews()
        loadData()
        observeData()
        initData()
    }

    open fun initView() {}

    open fun initViews() {}

    open fun loadData() {}

    open fun observeData() {}

    open fun initData() {}
}
