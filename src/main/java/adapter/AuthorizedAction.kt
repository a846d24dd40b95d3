package adapter

import app.util.ToastUtil
import dorvalix.direct.R

/**
 * The shortcut-permission dialog's "granted" button: the launcher shortcut can now be added from
 * the direct's menu; the user is told so.
 */
object AuthorizedAction : () -> Unit {
    override fun invoke() {
        ToastUtil.show(R.string.shortcut_ready)
    }
}
