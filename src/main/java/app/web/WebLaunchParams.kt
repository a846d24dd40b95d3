/*
 * Holds a web page's url, title, color resource ids and a data string, and starts WebActivity with
 * this whole object attached as a Serializable extra under the key webLauncher. Set the fields
 * before calling launch.
 */
package app.web

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import dorvalix.direct.DirectApp
import java.io.Serializable
import dorvalix.direct.R
import dorvalix.ktx.web.WebActivity

// 用于传递启动Web页面必须的参数
class WebLaunchParams : Serializable {

    // 页面的url
    @JvmField var url = ""
    // 页面的标题
    @JvmField var title = ""

    // 标题栏/标题的前景色
    @JvmField var titleColor = R.color.white

    // 标题栏的背景色
    @JvmField var titleBackgroundColor = R.color.webview_title_background
    @JvmField var data = ""

    // 启动Web页面
    fun launch(activity: FragmentActivity) {
        val intent = Intent(activity, WebActivity::class.java)
        // 把要跳转的数据放到intent中，存储的数据只能是Serializable或者Parcelable对象
        intent.putExtra("webLauncher", this)
        activity.startActivity(intent)
    }

    // 加载用户反馈的标题
    fun loadFeedbackTitle() {
        // Reads the feedback string through DirectApp.app and overwrites any title already set.
        title = DirectApp.app.getString(R.string.feedback)
    }
} // end of WebLaunchParams
