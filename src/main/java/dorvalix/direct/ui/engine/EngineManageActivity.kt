/*
 * Shows engine entries in a three-column grid that is filtered as the user types, and lets each
 * entry be switched on or off. Loading and toggling are both launched as jobs in the view model's
 * scope. Loaded results come back through `viewModel.engines`, where the observer diffs them
 * against the local `entities` list, refills it and pushes the changes to the adapter.
 */
package dorvalix.direct.ui.engine

import app.adapter.EngineAdapter
import app.adapter.ListDiffCallback
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import base.BaseActivity
import kotlinx.coroutines.launch
import dorvalix.direct.databinding.ActivityManageEngineBinding
import dorvalix.direct.model.entity.DirectEntity
import dorvalix.direct.vm.EngineViewModel
import com.drakeet.multitype.MultiTypeAdapter
import kotlinx.coroutines.Dispatchers
import app.direct.task.LoadEngineJob
import app.direct.task.HandleEngineJob
import viewbinding.ActivityBindingDelegate

class EngineManageActivity : BaseActivity() {

    val binding by ActivityBindingDelegate(ActivityManageEngineBinding::class.java, this)
    private val viewModel: EngineViewModel by viewModels()

    /**
     * This is the same list object the adapter shows (set as `adapter.items`), so changing it here
     * changes what the grid displays.
     */
    private val entities = ArrayList<DirectEntity>()
    private val adapter by lazy { MultiTypeAdapter() }
    /**
     * Toggles run `HandleEngineJob` on the IO dispatcher, so the work stays off the main thread.
     */
    private val adapterBinder: EngineAdapter by lazy {
        EngineAdapter().apply {
            onEngineToggled = { entity, isEnable ->
                viewModel.viewModelScope.launch(Dispatchers.IO, block = HandleEngineJob(isEnable, viewModel, entity))
            }
        }
    }

    override fun loadData() {
        // An empty keyword starts the first load before the user types anything.
        search("")
    }

    override fun setupViews() {
        setSupportActionBar(binding.toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolBar.setNavigationOnClickListener { finish() }
        adapter.register(DirectEntity::class.java, adapterBinder)
        adapter.items = entities
        binding.engineRv.layoutManager = GridLayoutManager(this, 3)
        binding.engineRv.adapter = adapter
        binding.searchEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every text change, including deleting all the text, launches a new load with the
                // whole current text.
                search(s.toString())
            }
        })
    }

    override fun observeViewModel() {
        viewModel.engines.observe(this) {
            // The diff runs synchronously against the old contents of `entities`, so it must run
            // before the list is cleared; otherwise both sides would compare the new data.
            val diffResult = DiffUtil.calculateDiff(ListDiffCallback(entities, it))
            entities.clear()
            entities.addAll(it)
            diffResult.dispatchUpdatesTo(adapter)
        }
    }

    fun search(keyWord: String) {
        viewModel.viewModelScope.launch(block = LoadEngineJob(keyWord, viewModel))
    }

}
