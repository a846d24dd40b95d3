/*
 * Keeps the LiveData state shared by the search, engine, app and settings screens, and opens its
 * DAOs from the app database singleton when constructed. The search entry point sorts the typed
 * word into one of several cases: an empty word shows the home page, a command word starts the
 * matching job, and an email or URL becomes a single result. A word holding the separator is
 * handed to queryEngine, and any other word is saved as a search. Work that touches the database
 * runs on the IO dispatcher and publishes with postValue, while main-thread launches and direct
 * calls set value.
 */
package dorvalix.direct.vm

import android.util.Patterns
import app.floating.EntityTypeTokens
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dao.AppDao
import app.dao.ContactDao
import app.dao.DirectDao
import app.dao.SearchHistoryDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dorvalix.direct.DirectApp
import dorvalix.direct.model.entity.AppEntity
import dorvalix.direct.model.entity.DirectEntity
import dorvalix.direct.model.entity.EmailEntity
import dorvalix.direct.model.entity.RecentEntity
import dorvalix.direct.model.entity.SearchHistoryEntity
import dorvalix.direct.model.entity.UrlEntity
import app.settings.AppSettings
import app.util.AppUtils
import dorvalix.direct.model.AppDatabase
import dorvalix.direct.model.entity.DirectCount
import dorvalix.direct.model.entity.getHomeMenuList
import app.direct.task.queryEngine
import task.SaveSearchJob
import task.SearchEngineJob
import app.direct.task.UpdateRecentJob
import app.direct.task.UpdateStarJob
import app.direct.task.UpdateDirectJob
import app.direct.task.SuggestTask
import app.direct.task.deleteStar

class DataViewModel : ViewModel() {

    /**
     * Holds items of mixed types: in this class it is cleared for the home, star and recent cases,
     * or set to a one-item list of EmailEntity or UrlEntity.
     */
    val searchResults = MutableLiveData<MutableList<Any>>()
    val recentEntries = MutableLiveData<MutableList<RecentEntity>>()
    val recentUsed = MutableLiveData<MutableList<RecentEntity>>()
    val directs = MutableLiveData<List<DirectEntity>>()
    val allEngines = MutableLiveData<MutableList<DirectEntity>>()
    val selectedEngine = MutableLiveData<DirectEntity>()
    val searchHistory = MutableLiveData<MutableList<SearchHistoryEntity>>()
    val directCounts = MutableLiveData<List<DirectCount>>()
    val suggestions = MutableLiveData<MutableList<String>>()
    /**
     * Set to 0 when updateSearchEngine runs with switch true, and to the first home menu id when
     * the search word is empty.
     */
    val viewPagerPosition = MutableLiveData<Int>()
    val favoriteEngines = MutableLiveData<MutableList<DirectEntity>>()

    val appList = MutableLiveData<MutableList<AppEntity>>()
    val startPageIndex = MutableLiveData<Int>()


    /**
     * Settings
     */
    val defaultColor = MutableLiveData<Int>(AppSettings.defaultColor)
    val panelBgColor = MutableLiveData<Int>(AppSettings.panelBgColor)
    val iconUri = MutableLiveData<Uri>()


    val queryText = MutableLiveData<String>()
    val hintText = MutableLiveData<String>()
    val urlText = MutableLiveData<String>()
    val messageText = MutableLiveData<String>()

    val engineEntity = MutableLiveData<DirectEntity>()


    lateinit var appDao: AppDao

    lateinit var contactDao: ContactDao

    lateinit var directDao: DirectDao

    lateinit var historyDao: SearchHistoryDao

    /**
     * Assigns all four lateinit DAOs from the shared database instance, so they are ready as soon
     * as the view model exists.
     */
    init {
        val db = AppDatabase.getInstance(DirectApp.app)
        appDao = db.appDao()
        contactDao = db.contactDao()
        directDao = db.directDao()
        historyDao = db.searchHistoryDao()
    }

    /**
     * The extra start and end patterns are either the same contains-pattern or an empty string,
     * depending on the fuzzy settings. For example, text "ma" with fuzzyStart on and fuzzyEnd off
     * passes "%ma%", "%ma%" and "". The settings flag picks name order or use order. This is a
     * suspend function that does a package lookup for each row, so callers run it off the main
     * thread, as searchApp does.
     */
    suspend fun searchApps(text: String): MutableList<AppEntity> {
        val start: String = if (AppSettings.fuzzyStart) "%$text%" else ""
        val end: String = if (AppSettings.fuzzyEnd) "%$text%" else ""
        val results: List<AppEntity> = if (!AppSettings.isSortedByUse) {
            appDao.searchByName("%$text%", start, end)
        } else {
            appDao.searchByUse("%$text%", start, end)
        }
        val resultList = mutableListOf<AppEntity>()
        // Keeps apps that are still installed and are either non-system or enabled, so a disabled
        // system app is dropped even when the DAO returns it.
        for (e in results) {
            if (AppUtils.isAppInstalled(DirectApp.app, e.packageName)
                && (!AppUtils.isSystemApp(DirectApp.app, e.packageName)
                        || AppUtils.isAppEnabled(DirectApp.app, e.packageName))
            ) {
                resultList.add(e)
            }
        }

        return resultList
    }

    /**
     * Prefers the engines stored in the database and falls back to the bundled engine.json asset
     * only when the table is empty. The switch flag only controls whether the pager jumps back to
     * page 0.
     */
    fun updateSearchEngine(switch: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val dbResults: List<DirectEntity> = directDao.allDirects()
            if (dbResults.isNotEmpty()) {
                directs.postValue(dbResults)
                if (switch) {
                    viewPagerPosition.postValue(0)
                }
                // If no engine matches the saved engineId, selectedEngine keeps its old value. If
                // several match, the last one posted is what observers receive.
                for (engine in dbResults) {
                    if (engine.id == AppSettings.engineId) {
                        selectedEngine.postValue(engine)
                    }
                }
            } else {
                // 数据库里没有数据
                val json = DirectApp.app.assets.open("engine.json")
                val jsonStr = AppUtils.readText(json.reader())
                // This branch only posts the parsed list and never stores it, so later calls still
                // find the table empty and parse the asset again.
                val list: List<DirectEntity>? = EntityTypeTokens.directListType.fromJson(jsonStr)
                if (list != null) {
                    for (engine in list) {
                        if (engine.id == AppSettings.engineId) {
                            selectedEngine.postValue(engine)
                        }
                    }
                    directs.postValue(list)
                }

                // The pager reset happens even when the asset fails to parse and directs is left
                // unchanged.
                if (switch) {
                    viewPagerPosition.postValue(0)
                }
            }
        }
    }

    /** Counts the stored directs of each app, for the edit panel's counts page. */
    fun refreshDirectCounts() {
        UpdateDirectJob(this).run()
    }

    /**
     * The enabled directs whose label, app or pinyin contains [query], and the suggestion
     * engine's keywords for it.
     */
    fun searchDirect(query: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Keeps only rows whose isSearch and enabled fields are both 0.
            favoriteEngines.postValue(directDao.search(query).filter { it.isSearch == 0 && it.enabled == 0 }.toMutableList())
        }
        // The direct search above still runs for a blank query. Only the suggestion lookup is
        // skipped, so the suggestions list keeps its previous value.
        if (query.isBlank()) return
        viewModelScope.launch {
            SuggestTask(query, object : SuggestTask.Callback {
                override fun onResult(suggestions: ArrayList<String>) {
                    this@DataViewModel.suggestions.value = suggestions
                }
            }).invoke(this)
        }
    }

    /** The installed apps matching [query]. */
    fun searchApp(query: String) {
        viewModelScope.launch(Dispatchers.IO) {
            appList.postValue(searchApps(query))
        }
    }

    fun setQueryText(text: String) {
        queryText.value = text
    }

    fun setUrlText(text: String) {
        urlText.value = text
    }

    /** Writes the search engines to engines.zip (engine.json inside) in the app's files folder. */
    fun exportSearchEngine(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            // Falls back to the internal files folder when external storage is unavailable, and
            // overwrites any earlier export of the same name.
            val file = File(context.getExternalFilesDir(null) ?: context.filesDir, "engines.zip")
            ZipOutputStream(FileOutputStream(file)).use { zip ->
                zip.putNextEntry(ZipEntry("engine.json"))
                zip.write(EntityTypeTokens.directListType.toJson(directDao.getEngines()).toByteArray())
                zip.closeEntry()
            }
            // The written path is reported to the UI through messageText.
            messageText.postValue(file.path)
        }
    }

    /** Reads the engines of an exported zip back into the database. */
    fun importSearchEngine(uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            val json = DirectApp.app.contentResolver.openInputStream(uri)?.use { stream ->
                val zip = ZipInputStream(stream)
                // generateSequence stops when nextEntry returns null. After the match, readBytes
                // reads only the current entry's data. A stream that fails to open or a zip with
                // no engine.json ends the import with no change.
                generateSequence { zip.nextEntry }.firstOrNull { it.name == "engine.json" }
                    ?.let { zip.readBytes().decodeToString() }
            } ?: return@launch
            // The reload below runs even when parsing gives null. It starts its own coroutine and
            // republishes directs from the database.
            EntityTypeTokens.directListType.fromJson(json)?.let { directDao.insertAll(it) }
            updateSearchEngine(false)
        }
    }

    /** Removes a star from the star edit page; the star list is searched again. */
    fun deleteStarInStarMode(recentEntity: RecentEntity) {
        viewModelScope.launch { deleteStar(this@DataViewModel, recentEntity) }
    }

    /** Stars or unstars an app. */
    fun updateApp(app: AppEntity, starred: Boolean) {
        // The shown entity takes the new state too, so a rebind of its row shows it.
        app.isStar = if (starred) 1 else 0
        viewModelScope.launch(Dispatchers.IO) {
            appDao.updateStar(System.currentTimeMillis(), app.packageName, if (starred) 1 else 0)
        }
    }

    /**
     * The command words are checked before any pattern, so a command is never treated as an email,
     * URL or plain search.
     */
    fun search(
        word: String,
        keyword: String = "",
        saveSearch: Boolean = true
    ) {
        when (word) {
            "" -> {
                // 空字符串时显示首页
                searchResults.value = mutableListOf()
                // getHomeMenuList() must not be empty, or index 0 throws.
                viewPagerPosition.value = getHomeMenuList()[0].id
            }
            // Unlike the star and recent commands, this case leaves the current searchResults in
            // place while the job runs.
            AppSettings.refreshCommand -> {
                viewModelScope.launch(Dispatchers.IO) {
                    SearchEngineJob(this@DataViewModel, saveSearch).run()
                }
            }
            AppSettings.stateCommand -> {
                searchResults.value = mutableListOf()
                viewModelScope.launch {
                    UpdateStarJob(this, this@DataViewModel, saveSearch, keyword).run()
                }
            }
            AppSettings.recentCommand -> {
                searchResults.value = mutableListOf()
                viewModelScope.launch {
                    UpdateRecentJob(this, this@DataViewModel, saveSearch).run()
                }
            }
            else -> {
                // The email test comes first because every address also passes the dot test. A URL
                // needs a dot that is not at either end, and the first dot found from index 6
                // onward must not be the second-to-last character. For "example.com", that dot is
                // at 7 and length minus 2 is 9, so it counts as a URL. "abcdefg.h" has its dot at
                // 7, which equals 9 minus 2, so it is rejected. "a.bc" finds no dot from 6, giving
                // -1 against 2, so it is accepted.
                if (Patterns.EMAIL_ADDRESS.matcher(word).matches()) {
                    searchResults.value = mutableListOf(EmailEntity(word))
                } else if (word.contains(".") && !word.startsWith(".") && !word.endsWith(".") && word.indexOf(
                        ".",
                        6
                    ) != word.length - 2
                ) {
                    // url
                    searchResults.value = mutableListOf(UrlEntity(word))
                } else if (word.isNotBlank() && word.contains(AppSettings.separator) && !word.startsWith(
                        AppSettings.separator
                    )
                ) {
                    // Reached only for non-blank words that contain the separator somewhere after
                    // the first position.
                    viewModelScope.launch {
                        queryEngine(word, this@DataViewModel)
                    }
                } else {
                    // Reloads the engines and sends the pager back to page 0 before the word is
                    // saved.
                    if (AppSettings.switchEngineOnSearch) {
                        updateSearchEngine(true)
                    }

                    // 默认浏览器且开启浏览器打开时不做处理
                    if (!AppSettings.isDefaultBrowser || !AppSettings.openInBrowser) {
                        // The copy is skipped silently when the clipboard service is unavailable.
                        if (AppSettings.copyToClipboard && word.isNotBlank()) {
                            val clipboard = ContextCompat.getSystemService(DirectApp.app, ClipboardManager::class.java)
                            val clip = ClipData.newPlainText("text", word)
                            if (clipboard != null) {
                                clipboard.setPrimaryClip(clip)
                            }
                        }

                        viewModelScope.launch {
                            SaveSearchJob(word, this@DataViewModel).run()
                        }
                    }
                }
            }
        }
    }
}
