/*
 * Shows one app's directs in a list with several row types. reload runs LoadAppDirectJob on the IO
 * dispatcher with the view model, and each list that appDirectList then holds replaces the rows.
 * Toggles are written back by update jobs on IO, and a saved edit reloads the list.
 */
package dorvalix.direct.ui.settings.direct

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AppDirectAdapter
import app.adapter.DirectChangeListener
import app.adapter.DirectListAdapter
import app.dialog.DirectEditDialog
import app.direct.task.LoadAppDirectJob
import app.direct.task.UpdateDirectAppJob
import app.direct.task.UpdateDirectEntityJob
import com.drakeet.multitype.MultiTypeAdapter
import dorvalix.direct.R
import dorvalix.direct.model.entity.AppDirect
import dorvalix.direct.model.entity.DirectEntity
import dorvalix.direct.vm.DirectVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The directs of one app (extra "packageName"): its stored directs, each enabled or disabled and
 * edited from its row; with "showAll", the app's activities, each kept as a direct when checked.
 */
class AppDirectListActivity : AppCompatActivity(), DirectChangeListener {

    private val viewModel: DirectVM by viewModels()
    /**
     * This is the adapter's backing list. It changes only in the appDirectList observer, which
     * always calls notifyDataSetChanged afterwards.
     */
    private val items = ArrayList<Any>()
    private val adapter = MultiTypeAdapter(items)

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_direct_list)
        val appDirectAdapter = AppDirectAdapter().apply {
            // An activity row's toggle runs UpdateDirectAppJob on IO with that row and its new
            // state.
            onEnabledChanged = { direct, enabled ->
                lifecycleScope.launch(Dispatchers.IO) { UpdateDirectAppJob(viewModel, direct, enabled)(this) }
            }
        }
        // DirectListAdapter is given this activity twice, since the activity is also the
        // DirectChangeListener whose two overrides below receive the row actions.
        adapter.register(DirectEntity::class.java, DirectListAdapter(this, this))
        adapter.register(AppDirect::class.java as Class<Any>, appDirectAdapter)
        findViewById<RecyclerView>(R.id.directRv).apply {
            layoutManager = LinearLayoutManager(this@AppDirectListActivity)
            adapter = this@AppDirectListActivity.adapter
        }
        viewModel.appDirectList.observe(this) {
            items.clear()
            items.addAll(it)
            adapter.notifyDataSetChanged()
        }
        reload()
    }

    override fun onEnabledChanged(direct: DirectEntity, newState: Boolean) {
        lifecycleScope.launch(Dispatchers.IO) { UpdateDirectEntityJob(viewModel, direct, newState)(this) }
    }

    override fun onEditRequested(direct: DirectEntity) {
        // The dialog's callback reloads the list. bindEntity follows show() so that the dialog's
        // views already exist when the entity is bound.
        DirectEditDialog(this) { reload() }.apply {
            show()
            bindEntity(direct)
        }
    }

    private fun reload() {
        lifecycleScope.launch(Dispatchers.IO) {
            // A missing packageName is passed as an empty string rather than null, and a missing
            // showAll counts as false.
            LoadAppDirectJob(intent.getBooleanExtra("showAll", false), intent.getStringExtra("packageName") ?: "", viewModel).run()
        }
    }
}
