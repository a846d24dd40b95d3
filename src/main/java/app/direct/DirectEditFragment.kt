/*
 * Shows a five-column grid of direct counts followed by one add tile, and opens the per-package
 * list when a count is tapped. Counts arrive through the directCounts LiveData of the
 * activity-scoped DataViewModel. They are merged with the add entry into directList, and the
 * change is diffed onto the MultiTypeAdapter. Each resume asks the activity's view model to
 * refresh the counts on the IO dispatcher. The add tile's popup starts a usage-stats permission
 * request, and a packageName pushed into hintText opens the same list with showAll set to true.
 */
package app.direct

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.AddToolAdapter
import app.adapter.DirectCountAdapter
import app.adapter.ListDiffCallback
import app.model.base.BaseFragment
import java.io.Serializable
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import app.binding.delegate.ViewBindingProperty
import com.drakeet.multitype.MultiTypeAdapter
import dorvalix.direct.R
import dorvalix.direct.databinding.FragmentDirectEditBinding
import dorvalix.direct.model.entity.AddEntity
import dorvalix.direct.model.entity.DirectCount
import dorvalix.direct.ui.DirectActivity
import dorvalix.direct.ui.settings.direct.AppDirectListActivity
import dorvalix.direct.vm.DataViewModel

class DirectEditFragment : BaseFragment(R.layout.fragment_direct_edit) {

    private val binding by ViewBindingProperty(FragmentDirectEditBinding::class.java, this)
    private val adapter = MultiTypeAdapter()
    private val countAdapter = DirectCountAdapter()
    private val addAdapterLazy = lazy { AddToolAdapter() }
    /**
     * Assigned as adapter.items once and afterwards only changed in place, so the adapter and the
     * diff always work on the same object.
     */
    private val directList = ArrayList<Any>()

    private val viewModel: DataViewModel by activityViewModels()

    override fun onResume() {
        super.onResume()
        val model = (requireActivity() as DirectActivity).viewModel
        // Runs on every resume, so returning from the list activity triggers a fresh load; the
        // work is launched in the view model's scope, not the fragment's.
        model.viewModelScope.launch(Dispatchers.IO) { model.refreshDirectCounts() }
    }

    override fun initView(): Unit = binding.run {
        directRecyclerView.layoutManager = GridLayoutManager(requireContext(), 5)
        countAdapter.itemClickListener = { _: View, _: Int, entity: DirectCount ->
            requireActivity().startActivity<AppDirectListActivity>(
                "packageName" to entity.packageName,
                "showAll" to false,
            )
        }
        addAdapterLazy.value.onItemClick = {
            PopupMenu(requireActivity(), it, Gravity.BOTTOM).run {
                menuInflater.inflate(R.menu.menu_add_direct, menu)
                // Every menu item starts the same permission request, since the clicked item is
                // never checked; returning true marks the click handled.
                setOnMenuItemClickListener {
                    UsagePermissionRequester(this@DirectEditFragment).invoke()
                    true
                }
                show()
            }
        }
        // The cast lets DirectCount sit in the adapter's Any-typed item list; each item is routed
        // to countAdapter or the add adapter by its class.
        adapter.register(DirectCount::class.java as Class<Any>, countAdapter)
        adapter.register(AddEntity::class.java, addAdapterLazy.value)
        adapter.items = directList
        directRecyclerView.adapter = adapter
    }

    override fun loadData(): Unit = viewModel.run {
        directCounts.observe(viewLifecycleOwner) { list ->
            val newList = ArrayList<Any>()
            newList.addAll(list)
            // The same addEntry instance ends every list, so the add tile always follows the last
            // count, and an empty list still yields one item.
            newList.add(addEntry)
            // The diff is computed before directList is cleared because the callback compares the
            // old contents with newList; clearing first would leave nothing to compare against.
            val diffResult = DiffUtil.calculateDiff(ListDiffCallback(directList, newList))
            directList.clear()
            directList.addAll(newList)
            diffResult.dispatchUpdatesTo(adapter)
        }
        hintText.observe(viewLifecycleOwner) { packageName: String ->
            requireActivity().startActivity<AppDirectListActivity>(
                "packageName" to packageName,
                "showAll" to true,
            )
        }
    }

    override fun initData() {}

    private val addEntry = AddEntity()
}

// Starts the activity with each pair put into the intent as an extra of the matching type.
private inline fun <reified T : Activity> Activity.startActivity(vararg params: Pair<String, Any?>) {
    val intent = Intent(this, T::class.java)
    // Branches are tried in order and the first match wins, so String is caught before
    // CharSequence; a null value or a type that matches no branch adds no extra. For example,
    // "showAll" to false takes the Boolean branch.
    for ((key, extra) in params) {
        when (extra) {
            is Int -> intent.putExtra(key, extra)
            is Byte -> intent.putExtra(key, extra)
            is Char -> intent.putExtra(key, extra)
            is Short -> intent.putExtra(key, extra)
            is Boolean -> intent.putExtra(key, extra)
            is Long -> intent.putExtra(key, extra)
            is Float -> intent.putExtra(key, extra)
            is Double -> intent.putExtra(key, extra)
            is String -> intent.putExtra(key, extra)
            is CharSequence -> intent.putExtra(key, extra)
            is Parcelable -> intent.putExtra(key, extra)
            is Array<*> -> intent.putExtra(key, extra as Serializable)
            is ArrayList<*> -> intent.putExtra(key, extra as Serializable)
            is Serializable -> intent.putExtra(key, extra)
            is BooleanArray -> intent.putExtra(key, extra)
            is ByteArray -> intent.putExtra(key, extra)
            is ShortArray -> intent.putExtra(key, extra)
            is CharArray -> intent.putExtra(key, extra)
            is IntArray -> intent.putExtra(key, extra)
            is LongArray -> intent.putExtra(key, extra)
            is FloatArray -> intent.putExtra(key, extra)
            is DoubleArray -> intent.putExtra(key, extra)
            is Bundle -> intent.putExtra(key, extra)
            is Intent -> intent.putExtra(key, extra as Parcelable)
        }
    }
    startActivity(intent)
}
