/*
 * Shows the search engines as a draggable grid with one add tile at the end, and edits them
 * through a single shared dialog. The view model's engine list is diffed into items, which the
 * MultiTypeAdapter holds by reference, so every change to items is followed by a notify call. When
 * a drag ends, the new positions are written to the database on IO, and the view model is then
 * asked to update the engines on the main thread. The view model also carries the dialog's query
 * text, URL text and picked icon, and observers here push each of them into the open dialog.
 */
package engine

import app.adapter.AddToolAdapter
import app.adapter.ListDiffCallback
import app.adapter.ToolPopAdapter
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.view.Gravity
import androidx.appcompat.widget.PopupMenu
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.model.base.BaseFragment
import app.settings.AppSettings
import app.binding.delegate.ViewBindingProperty
import app.toast.toast
import com.drakeet.multitype.MultiTypeAdapter
import coroutine.CoroutineErrorHandler
import decoration.SpaceDecoration
import app.dialog.EngineEditDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dorvalix.direct.DirectApp
import dorvalix.direct.R
import dorvalix.direct.databinding.FragmentSearchEngineEditBinding
import dorvalix.direct.model.AppDatabase
import dorvalix.direct.model.entity.AddEntity
import dorvalix.direct.model.entity.DirectEntity
import dorvalix.direct.ui.DirectActivity
import dorvalix.direct.vm.DataViewModel
import utils.dp
import java.util.Collections

class SearchEngineEditFragment : BaseFragment(R.layout.fragment_search_engine_edit) {

    private val binding by ViewBindingProperty(FragmentSearchEngineEditBinding::class.java, this)

    private val viewModel by activityViewModels<DataViewModel>()

    /**
     * Both delegates are created lazily, get their click handlers in initViews, and are then
     * registered with the adapter.
     */
    private val directDelegateLazy = lazy { ToolPopAdapter() }

    private val addDelegateLazy = lazy { AddToolAdapter() }

    private val adapter = MultiTypeAdapter()

    /**
     * The adapter is given this exact list in initViews, so in-place swaps, removals and refills
     * are what it displays.
     */
    private val items = mutableListOf<Any>()

    /**
     * The dialog is built lazily because requireActivity only works once the fragment is attached,
     * and the host must be a DirectActivity for the cast to succeed.
     */
    private val dialog by lazy { EngineEditDialog(requireActivity() as DirectActivity) }

    /**
     * The same AddEntity instance is appended after the engines on every refresh.
     */
    private val addEntity = AddEntity()

    private val touchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            // Dragging is allowed in all four directions, as items move across grid rows and
            // columns, and the swipe flags are 0, so swiping is off.
            return makeMovementFlags(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN or
                        ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0
            )
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            val fromPosition = viewHolder.bindingAdapterPosition
            val toPosition = target.bindingAdapterPosition


            // Adjacent swaps shift the items in between by one, so moving 1 to 4 swaps (1,2),
            // (2,3), (3,4), and moving 4 to 1 swaps (4,3), (3,2), (2,1).
            if (fromPosition < toPosition) {
                for (i in fromPosition until toPosition) {
                    Collections.swap(items, i, i + 1)
                }
            } else {
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(items, i, i - 1)
                }
            }

            adapter.notifyItemMoved(fromPosition, toPosition)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            // clearView runs when the drag is released. Order takes the index in the full list, so
            // a non-engine item still uses up an index.
            items.forEachIndexed { index, item ->
                if (item is DirectEntity) {
                    item.order = index
                }
            }
            // The engines are taken on the main thread, where the data observer refills items.
            val engines = items.filterIsInstance<DirectEntity>()
            // Each engine's order is written one row at a time on IO. The engine list is reloaded
            // only after all the writes are done.
            this@SearchEngineEditFragment.lifecycleScope.launch(Dispatchers.IO + CoroutineErrorHandler) {
                engines.forEach {
                    AppDatabase.getInstance(DirectApp.app).directDao()
                        .updateOrder(it.id, it.order)
                }
                withContext(Dispatchers.Main) {
                    viewModel.updateSearchEngine(true)
                }
            }
        }
    })

    override fun onResume() {
        super.onResume()
        // The view model is asked to update the engines, with false, each time the fragment comes
        // back to the foreground.
        viewModel.updateSearchEngine(false)
    }

    override fun initViews() {
        binding.engineIconTv.setOnClickListener {
            val intent = Intent()
                .setType("image/*")
                .setAction(Intent.ACTION_GET_CONTENT)

            // The picked image comes back in onActivityResult under REQUEST_IMAGE_OPEN.
            startActivityForResult(
                Intent.createChooser(intent, "请选择图标"), REQUEST_IMAGE_OPEN
            )
        }
        binding.engineHelp.setOnClickListener {
            BrowserDialog().show(childFragmentManager, null)
        }
        // Dismissing the dialog clears the query and URL texts in the view model, so the next time
        // it opens it does not start from the previous values.
        dialog.setOnDismissListener {
            viewModel.setQueryText("")
            viewModel.setUrlText("")
        }
        // The delete callback removes the position captured at the moment of the click. The view
        // is handed to the explosion effect before the item is removed from the list.
        directDelegateLazy.value.onItemClick = { item, view, position ->
            dialog.apply {
                onDelete = {
                    (requireActivity() as DirectActivity).explosionField
                        .explode(view)
                    items.removeAt(position)
                    adapter.notifyItemRemoved(position)
                }
            }
            dialog.apply {
                bind(view, item)
            }.show()
        }
        addDelegateLazy.value.onItemClick = { view ->
            PopupMenu(requireActivity(), view, Gravity.BOTTOM).apply {
                inflate(R.menu.menu_add_engine)
                setOnMenuItemClickListener {
                    when (it.itemId) {
                        R.id.menu_new_engine -> {
                            dialog.apply {
                                // The dialog is shared, so the delete callback from an earlier
                                // engine click is cleared here before a new, empty engine is
                                // bound.
                                onDelete = null
                                bind(view, DirectEntity())
                            }.show()
                        }
                        R.id.menu_import_engine -> {
                            startActivityForResult(
                                Intent(Intent.ACTION_GET_CONTENT)
                                    .apply {
                                        type = "application/zip"
                                        addCategory(Intent.CATEGORY_OPENABLE)
                                    },
                                REQUEST_IMPORT_ENGINE
                            )
                        }
                        R.id.menu_export_engine -> {
                            getString(R.string.export_engine_title).toast()
                            // The export runs in the view model with the current context, right
                            // after a toast shows its title.
                            viewModel.exportSearchEngine(requireContext())
                        }
                    }
                    true
                }
            }.show()

        }
        // Each class is mapped to its delegate, so DirectEntity items use ToolPopAdapter and the
        // AddEntity tile uses AddToolAdapter.
        adapter.register(DirectEntity::class.java, directDelegateLazy.value)
        adapter.register(AddEntity::class.java, addDelegateLazy.value)
        adapter.items = items

        binding.engineRecyclerView.apply {
            addItemDecoration(SpaceDecoration(0, 8.dp.toInt(), 0, 0))
            // The span count starts from AppSettings, and the startPageIndex observer can change
            // it later.
            layoutManager = GridLayoutManager(context, AppSettings.spanCount)
            adapter = this@SearchEngineEditFragment.adapter
        }
        touchHelper.attachToRecyclerView(binding.engineRecyclerView)
    }

    override fun observeData() {
        viewModel.run {
            directs.observe(this@SearchEngineEditFragment) {
                val newItems = mutableListOf<Any>().apply {
                    addAll(it)
                    add(addEntity)
                }
                // The diff is computed while items still holds the old contents, because the
                // callback is given that same list. Clearing items first would leave it comparing
                // against an empty list.
                val diff = DiffUtil.calculateDiff(ListDiffCallback(items, newItems))
                items.clear()
                items.addAll(newItems)
                diff.dispatchUpdatesTo(adapter)
            }
            panelBgColor.observe(this@SearchEngineEditFragment) {
                // The views are collected, but nothing is changed on them
                listOf(binding.engineIconTv).forEach { _ -> }
            }
            // The emitted startPageIndex is used directly as the grid's span count.
            startPageIndex.observe(this@SearchEngineEditFragment) {
                (binding.engineRecyclerView.layoutManager as? GridLayoutManager)?.spanCount = it
            }
            iconUri.observe(this@SearchEngineEditFragment) {
                dialog.run {
                    if (it != null) {
                        // A null stream, or data that decodes to no image, skips the update. The
                        // picked image is scaled to a 32dp square.
                        DirectApp.app.contentResolver.openInputStream(it)?.use { stream ->
                            val bitmap: Bitmap = BitmapFactory.decodeStream(stream) ?: return@use
                            val scaled =
                                Bitmap.createScaledBitmap(bitmap, 32.dp.toInt(), 32.dp.toInt(), true)
                            // Inside dialog.run, this.binding is the dialog's binding, so the
                            // scaled image appears in the dialog's icon view.
                            this.binding.engineIcon.setImageBitmap(scaled)
                            iconBitmap = scaled
                            iconPath = ""
                        }
                    }
                }
            }
            queryText.observe(viewLifecycleOwner) {
                // Query text that changes while the dialog is hidden is ignored.
                if (!dialog.isShowing) return@observe
                dialog.run {
                    val packageManager = this.activity.packageManager
                    val drawable: Drawable = packageManager.runCatching {
                        // The query text is used as a package name. getPackageInfo throws
                        // NameNotFoundException when no such package is installed, which leaves
                        // the icon as it was.
                        getPackageInfo(it, 0).applicationInfo.loadIcon(this)
                    }.getOrNull() ?: return@run
                    // The app icon is drawn into a square bitmap whose side is the dialog's
                    // iconSize.
                    val bitmap = drawable.toBitmap(iconSize, iconSize)
                    iconBitmap = bitmap
                    this.binding.engineIcon.setImageBitmap(bitmap)
                    iconPath = ""
                }
            }
            urlText.observe(viewLifecycleOwner) {
                if (!dialog.isShowing) return@observe
                dialog.run {
                    // A URL text that arrives while the dialog is open is passed to the dialog's
                    // setUrl.
                    setUrl(it)
                }
            }
        }
    }

    /**
     * Nothing is loaded here, and engine data arrives through the observers in observeData.
     */
    override fun initData() {}

    /** The picked icon goes to the open dialog (iconUri); a picked zip's engines are imported. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result that carries no Uri, as after a cancelled pick, returns without doing anything.
        val uri = data?.data ?: return
        when (requestCode) {
            // Setting iconUri triggers the iconUri observer, which loads and scales the image into
            // the dialog.
            REQUEST_IMAGE_OPEN -> viewModel.iconUri.value = uri
            REQUEST_IMPORT_ENGINE -> viewModel.importSearchEngine(uri)
        }
    }

    companion object {
        /**
         * These request codes let onActivityResult tell the icon picker apart from the zip import
         * picker.
         */
        const val REQUEST_IMAGE_OPEN = 1001
        const val REQUEST_IMPORT_ENGINE = 1002
    }
}
