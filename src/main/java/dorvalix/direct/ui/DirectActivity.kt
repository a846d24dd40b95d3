package dorvalix.direct.ui

import android.Manifest
import android.content.ClipboardManager
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.GestureDetector
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.adapter.DirectResultAdapter
import app.adapter.AppResultAdapter
import app.adapter.ContactAdapter
import app.adapter.EmailAdapter
import app.adapter.KeywordAdapter
import app.adapter.MenuClickListener
import app.adapter.SearchHistoryAdapter
import app.adapter.TagEngineAdapter
import app.adapter.PasteAdapter
import app.adapter.UrlAdapter
import app.direct.task.UpdateRecentJob
import app.direct.task.saveDefaultEngine
import app.dispatch.CallbackDispatcher
import app.dispatch.DispatchListener
import app.event.AppEvents
import com.permissionx.guolindev.PermissionX
import app.settings.AppSettings
import app.support.IoUtils
import app.support.openEntity
import app.toast.toast
import app.ui.inject.HiltDirectActivity
import app.ui.inject.PanelInflateListener
import app.ui.inject.PanelPagerAdapter
import app.ui.inject.QueryTypeSelector
import app.ui.inject.SearchResultHandler
import app.ui.inject.SearchSubmitLambda
import app.ui.inject.SearchTextWatcher
import app.ui.inject.TapToDismissListener
import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.MultiTypeAdapter
import kotlin.reflect.KClass
import tyrantgit.explosionfield.ExplosionField
import com.google.android.material.tabs.TabLayoutMediator
import dorvalix.direct.databinding.ActivityDirectBinding
import dorvalix.direct.databinding.ViewstubPanelBinding
import dorvalix.direct.model.entity.AppEntity
import dorvalix.direct.model.entity.ContactEntity
import dorvalix.direct.model.entity.DirectEntity
import dorvalix.direct.model.entity.EmailEntity
import dorvalix.direct.model.entity.PasteEntity
import dorvalix.direct.model.entity.SearchHistoryEntity
import dorvalix.direct.model.entity.UrlEntity
import dorvalix.direct.model.entity.getHomeMenuList
import dorvalix.direct.vm.DataViewModel
import event.DirectIdEvent
import kotlinx.coroutines.launch

/**
 * The main screen: the search box over the results, the home tabs and the edit panel.
 */
class DirectActivity : HiltDirectActivity() {

    /** Warms up a URL the typed text leads to; none is set by default. */
    fun interface UrlOpener {
        fun open(uri: Uri)
    }

    lateinit var binding: ActivityDirectBinding

    val viewModel: DataViewModel by viewModels()

    /** The rows of the result list. */
    val searchResult = ArrayList<Any>()
    private val resultAdapter = MultiTypeAdapter(searchResult)

    var urlOpener: UrlOpener? = null

    /** The text the keyword rows shown were suggested for. */
    private var suggestedText: String? = null

    private val homeMenus = getHomeMenuList()

    var panelBinding: ViewstubPanelBinding? = null
    val panelFragmentList = ArrayList<Fragment>()
    val panelAdapter by lazy { PanelPagerAdapter(this) }
    var panelHeight = 0

    val explosionField by lazy { ExplosionField.attach2Window(this) }

    /** The engine dialog's icon from an app: the picked package goes to queryText. */
    val chooseAppLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getStringExtra("packageName")?.let { viewModel.queryText.value = it }
    }

    /** The engine dialog's icon from a file: the picked image goes to iconUri. */
    val pickImageLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { viewModel.iconUri.value = it }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDirectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupResults()
        setupHome()
        setupPanel()

        binding.searchEt.addTextChangedListener(SearchTextWatcher(this))
        val submit = SearchResultHandler(this)
        binding.searchEt.setOnEditorActionListener { view, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE).also {
                if (it) submit(view.text.toString().trim())
            }
        }
        binding.settingBt.setOnClickListener(MenuClickListener(2, this))
        // A tap on the screen outside the search bar, the lists and the panel closes it.
        val dismiss = GestureDetector(this, TapToDismissListener(this))
        binding.root.setOnTouchListener { _, event -> dismiss.onTouchEvent(event) }
        viewModel.updateSearchEngine(false)
        // The main background and the export's message (the zip's path).
        viewModel.defaultColor.observe(this) { binding.root.setBackgroundColor(it) }
        viewModel.messageText.observe(this) { it.toast() }
    }

    override fun onResume() {
        super.onResume()
        if (binding.searchEt.text.isEmpty()) showPaste()
        // The recent page is loaded at start and on the return from each launch, on the current tab.
        lifecycleScope.launch { UpdateRecentJob(this, viewModel, false).run() }
    }

    private fun setupResults() {
        val appHolder = AppResultAdapter(this)
        val appAdapter = DirectResultAdapter(this)
        val contactAdapter = ContactAdapter().apply {
            onContactCall = { number ->
                PermissionX.init(this@DirectActivity).permissions(Manifest.permission.CALL_PHONE)
                    .onExplainRequestReason(DispatchListener(0, this@DirectActivity))
                    .request(CallbackDispatcher(0, number))
            }
            onContactSms = { startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$it"))) }
        }
        val tagEngineAdapter = TagEngineAdapter().apply {
            val submit = SearchSubmitLambda(this@DirectActivity)
            onTagEngineClick = { it?.let(submit) }
        }
        val historyAdapter = SearchHistoryAdapter().apply {
            onItemClick = { _, _, item -> binding.searchEt.setText(item.keyWord) }
        }
        @Suppress("UNCHECKED_CAST")
        resultAdapter.apply {
            register(AppEntity::class.java as Class<Any>, appHolder)
            val selector = QueryTypeSelector()
            register(DirectEntity::class.java as Class<Any>).to(appAdapter, tagEngineAdapter)
                .withKotlinClassLinker { position, item ->
                    selector(position, item as DirectEntity) as KClass<ItemViewDelegate<Any, *>>
                }
            register(ContactEntity::class.java as Class<Any>, contactAdapter)
            register(EmailEntity::class.java as Class<Any>, EmailAdapter())
            register(UrlEntity::class.java as Class<Any>, UrlAdapter())
            register(PasteEntity::class.java as Class<Any>, PasteAdapter({ binding.searchEt.setText(it) }, { removeResult(it) }))
            register(String::class.java as Class<Any>, KeywordAdapter { binding.searchEt.setText(it) })
            register(SearchHistoryEntity::class.java as Class<Any>, historyAdapter)
        }
        binding.resultRv.layoutManager = LinearLayoutManager(this)
        binding.resultRv.adapter = resultAdapter

        viewModel.searchResults.observe(this) {
            val keyword = binding.searchEt.text.toString().trim()
            appHolder.keyword = keyword
            appAdapter.query = keyword
            contactAdapter.keyword = keyword
            // Keyword rows suggested for this text stay.
            showResults(it + searchResult.filter { row -> row is String && suggestedText == keyword })
        }
        viewModel.allEngines.observe(this) { showResults(it) }
        viewModel.suggestions.observe(this) { words ->
            suggestedText = binding.searchEt.text.toString().trim()
            showResults(searchResult.filterNot { it is String } + words)
        }
    }

    private fun showResults(rows: List<Any>) {
        searchResult.clear()
        searchResult.addAll(rows)
        resultAdapter.notifyDataSetChanged()
        binding.resultRv.visibility = if (searchResult.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun removeResult(position: Int) {
        if (position in searchResult.indices) {
            searchResult.removeAt(position)
            resultAdapter.notifyItemRemoved(position)
        }
    }

    /** Offers the clipboard's text as a row while the search box is empty. */
    private fun showPaste() {
        val clip = ContextCompat.getSystemService(this, ClipboardManager::class.java)?.primaryClip
        val text = clip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(this)?.toString()
        if (!text.isNullOrBlank()) showResults(listOf(PasteEntity(text)))
    }

    private fun setupHome() {
        binding.homePager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = homeMenus.size
            override fun createFragment(position: Int) = homeMenus[position].getFragment()
        }
        TabLayoutMediator(binding.homeTab, binding.homePager) { tab, position ->
            tab.text = homeMenus[position].name
        }.attach()
        viewModel.viewPagerPosition.observe(this) { id ->
            val index = homeMenus.indexOfFirst { it.id == id }
            if (index >= 0) binding.homePager.currentItem = index
        }
        // An engine tapped on the home page becomes the default engine.
        viewModel.engineEntity.observe(this) { saveDefaultEngine(viewModel, it) }
        // The home tab chosen in the view settings opens first.
        viewModel.viewPagerPosition.value = AppSettings.defaultShow
    }

    private fun setupPanel() {
        panelHeight = resources.displayMetrics.heightPixels * 2 / 5
        binding.panelStub.setOnInflateListener(PanelInflateListener(this))
        binding.panelStub.inflate()
        // The panel's colour, over its rounded background.
        viewModel.panelBgColor.observe(this) { panelBinding?.panelLayout?.backgroundTintList = ColorStateList.valueOf(it) }
    }

    /** Opens a direct from the result list: launches it, records the use and the search. */
    fun openApp(entity: DirectEntity) {
        entity.openEntity(this, "")
        AppEvents.post(DirectIdEvent(entity.id))
        IoUtils.recordSearch(SearchHistoryEntity.DIRECT, binding.searchEt.text.toString().trim())
    }

    /** Closes the screen after a launch when the settings ask for it. */
    fun finishAfterLaunch(entity: DirectEntity) {
        if (AppSettings.closeAfterLaunch) finish()
    }

    /** A home page's data changed: the pager measures its pages again. */
    fun onMenuDataChanged() {
        binding.homePager.requestLayout()
    }
}
