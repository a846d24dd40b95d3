/*
 * Builds a GET_CONTENT intent for openable items of the given MIME type and turns the reply into
 * the picked Uri; it offers no result without launching.
 */
package contract

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity

class GetContent : ActivityResultContract<String, Uri?>() {

    override fun createIntent(activity: ComponentActivity, input: String): Intent {
        return Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(input)
    }

    override fun getSynchronousResult(
        activity: ComponentActivity,
        input: String
    ): ContractResult<Uri?>? = null

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        // Null unless the result is RESULT_OK; a missing intent also gives null.
        return intent.takeIf { resultCode == Activity.RESULT_OK }?.data
    }
}
