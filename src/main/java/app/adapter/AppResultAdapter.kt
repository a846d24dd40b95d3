package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.compat.TaskClickListener
import app.support.highlight
import app.support.loadAppIcon
import com.drakeet.multitype.ItemViewDelegate
import dorvalix.direct.databinding.ItemAppBinding
import dorvalix.direct.model.entity.AppEntity
import dorvalix.direct.ui.DirectActivity

/**
 * The result rows of installed apps: a tap launches the app (TaskClickListener 3), the star
 * button stars it, a long press opens the app menu.
 */
class AppResultAdapter(@JvmField val activity: DirectActivity) : ItemViewDelegate<Any, RecyclerView.ViewHolder>() {

    lateinit var context: Context

    /** The typed text, highlighted in the names. */
    @JvmField
    var keyword: String = ""

    /** While true, a long press does not call onAppLongClick. */
    @JvmField
    var enabled: Boolean = false

    @JvmField
    var onAppLongClick: (AppEntity) -> Unit = {}

    /** The app menu's actions (ClickHandler 3). */
    fun onBackupApk(app: AppEntity) = ApkActions.backupApk(context, app)

    fun onShareApk(app: AppEntity) = ApkActions.shareApk(context, app)

    class ViewHolder(val binding: ItemAppBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        this.context = context
        return ViewHolder(ItemAppBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        val app = item as AppEntity
        with((holder as ViewHolder).binding) {
            loadAppIcon(app, appIcon)
            appName.text = app.appName.highlight(keyword)
            packageName.text = app.packageName
            versionName.text = app.versionName
            startBt.setOnCheckStateChangeListener(null)
            startBt.setChecked(app.isStar == 1, false)
            startBt.setOnCheckStateChangeListener { _, checked -> activity.viewModel.updateApp(app, checked) }
            iceBt.visibility = View.GONE
            appRoot.setOnClickListener(TaskClickListener(3, app, this@AppResultAdapter))
            appRoot.setOnLongClickListener(AppMenuLongClickListener(this@AppResultAdapter, app))
        }
    }
}
