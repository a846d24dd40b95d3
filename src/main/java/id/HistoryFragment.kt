/*
 * Shows the search history from the activity's shared DataViewModel. The DAO is read on an IO
 * coroutine and posted to searchHistory, whose observer refills the list. Reloads happen in
 * initData, on every resume and after a long-press delete.
 */
package id

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.SearchHistoryAdapter
import app.binding.delegate.ViewBindingProperty
import app.direct.task.handleRemove
import app.model.base.BaseFragment
import com.drakeet.multitype.MultiTypeAdapter
import dorvalix.direct.R
import dorvalix.direct.databinding.FragmentCommonMenuBinding
import dorvalix.direct.model.entity.SearchHistoryEntity
import dorvalix.direct.ui.DirectActivity
import dorvalix.direct.vm.DataViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The search history, newest first: a tap searches the keyword again, a long press deletes it.
 */
class HistoryFragment : BaseFragment(R.layout.fragment_common_menu) {

    private val binding by ViewBindingProperty(FragmentCommonMenuBinding::class.java, this)

    private val viewModel by activityViewModels<DataViewModel>()

    private val items = ArrayList<Any>()
    private val adapter = MultiTypeAdapter(items)

    @Suppress("UNCHECKED_CAST")
    override fun initView() {
        val historyAdapter = SearchHistoryAdapter().apply {
            // The tap only does something when the host is DirectActivity; otherwise the safe cast
            // yields null and nothing happens.
            onItemClick = { _, _, item -> (activity as? DirectActivity)?.binding?.searchEt?.setText(item.keyWord) }
            onItemLongClick = { _, _, item ->
                lifecycleScope.launch(Dispatchers.IO) {
                    // The removal runs on the IO dispatcher, and the reload after it drops the
                    // deleted entry from the list.
                    handleRemove(item, 1, viewModel)
                    reload()
                }
            }
        }
        adapter.register(SearchHistoryEntity::class.java as Class<Any>, historyAdapter)
        binding.menuRv.layoutManager = LinearLayoutManager(requireContext())
        binding.menuRv.adapter = adapter
    }

    override fun loadData() {
        // Uses the view's lifecycle, so the observer goes away with the view. Each change replaces
        // the whole list and redraws it.
        viewModel.searchHistory.observe(viewLifecycleOwner) {
            items.clear()
            items.addAll(it)
            adapter.notifyDataSetChanged()
        }
    }

    override fun initData() {
        lifecycleScope.launch(Dispatchers.IO) { reload() }
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch(Dispatchers.IO) { reload() }
    }

    private fun reload() {
        // postValue is used, not setValue, because every caller runs on an IO coroutine.
        viewModel.searchHistory.postValue(viewModel.historyDao.findAllSearchHistory())
    }
}
