/*
 * Lets the user pick an app from the stored app rows, filters them by the text typed, and returns
 * the pick to the caller. onCreate gives the view model its DAO before anything searches, then
 * registers a single row delegate over a list the adapter shares. It refills that list from the
 * view model's apps LiveData and starts one search with an empty keyword. Every text change
 * launches a SearchAppJob in the view model's scope, and its results come back through apps. A tap
 * on a row builds the result intent and finishes.
 */
package dorvalix.direct.ui

import android.content.ComponentName
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.direct.task.SearchAppJob
import app.ui.inject.HiltChooseAppActivity
import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.MultiTypeAdapter
import dorvalix.direct.databinding.ActivityChooseAppBinding
import dorvalix.direct.databinding.ItemSelectAppBinding
import dorvalix.direct.model.AppDatabase
import dorvalix.direct.model.entity.AppEntity
import dorvalix.direct.vm.SelectAppVM
import kotlinx.coroutines.launch
import viewbinding.ActivityBindingDelegate

/**
 * Picks an installed app (for an icon or a target). The result intent names the app's launcher
 * component (as ACTION_PICK_ACTIVITY does) and carries its package in the "packageName" extra.
 */
class ChooseAppActivity : HiltChooseAppActivity() {

    val binding by ActivityBindingDelegate(ActivityChooseAppBinding::class.java, this)
    private val viewModel: SelectAppVM by viewModels()
    /**
     * The adapter holds this very list, so the observer clears and refills it in place instead of
     * assigning a new one.
     */
    private val apps = ArrayList<Any>()
    private val adapter = MultiTypeAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The DAO has to be set before the first search below runs, because SearchAppJob is handed
        // this view model.
        viewModel.appDao = AppDatabase.getInstance(this).appDao()
        setSupportActionBar(binding.titleLayout.toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.titleLayout.toolBar.setNavigationOnClickListener { finish() }
        adapter.register(AppEntity::class.java, SelectAppAdapter { choose(it) })
        adapter.items = apps
        binding.appRv.layoutManager = LinearLayoutManager(this)
        binding.appRv.adapter = adapter
        // Each change launches its own job in viewModelScope. That scope lasts as long as the view
        // model, not the activity instance.
        binding.titleLayout.searchEt.doAfterTextChanged { search(it.toString()) }
        viewModel.apps.observe(this) { list ->
            apps.clear()
            // A null list from the LiveData shows as an empty list.
            apps.addAll(list.orEmpty())
            adapter.notifyDataSetChanged()
        }
        search("")
    }

    fun search(keyword: String) {
        viewModel.viewModelScope.launch(block = SearchAppJob(keyword, viewModel))
    }

    private fun choose(app: AppEntity) {
        // If the package has no launch intent, the fallback component uses the package name as the
        // class name too. For example, com.example.x becomes com.example.x/com.example.x.
        val component = packageManager.getLaunchIntentForPackage(app.packageName)?.component
            ?: ComponentName(app.packageName, app.packageName)
        // DirectActivity's launcher reads only the "packageName" extra; the component is there for
        // callers that expect a pick-activity result.
        setResult(RESULT_OK, Intent().setComponent(component).putExtra("packageName", app.packageName))
        finish()
    }

    /** One app row: its icon and name; a tap picks it. */
    class SelectAppAdapter(private val onPick: (AppEntity) -> Unit) :
        ItemViewDelegate<AppEntity, SelectAppAdapter.Holder>() {

        class Holder(val binding: ItemSelectAppBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(context: android.content.Context, parent: ViewGroup): Holder =
            Holder(ItemSelectAppBinding.inflate(LayoutInflater.from(context), parent, false))

        override fun onBindViewHolder(holder: Holder, item: AppEntity) {
            val pm = holder.itemView.context.packageManager
            /**
             * decodeByteArray returns null for bytes it cannot decode, so a corrupt icon falls
             * through to the package manager, just as a null icon does.
             */
            val icon = item.appIcon?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
            /**
             * Rows are recycled, so the image is always set. If the app is gone,
             * getApplicationIcon throws, runCatching turns that into null, and the old row's icon
             * is cleared.
             */
            if (icon != null) holder.binding.appIcon.setImageBitmap(icon)
            else holder.binding.appIcon.setImageDrawable(
                runCatching { pm.getApplicationIcon(item.packageName) }.getOrNull()
            )
            holder.binding.appName.text = item.appName
            /**
             * The listener is set again on every bind so that a recycled holder picks its current
             * item.
             */
            holder.binding.root.setOnClickListener { onPick(item) }
        }
    }
}
