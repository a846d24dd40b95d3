/*
 * Builds an OPEN_DOCUMENT intent narrowed by the given MIME type array, and maps an OK reply to
 * the chosen document's Uri, or null otherwise.
 */
package contract

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity

class OpenDocument : ActivityResultContract<Array<String>, Uri?>() {

    override fun createIntent(activity: ComponentActivity, input: Array<String>): Intent {
        // The array goes in EXTRA_MIME_TYPES; setType only supplies the wildcard.
        return Intent(Intent.ACTION_OPEN_DOCUMENT)
            .putExtra(Intent.EXTRA_MIME_TYPES, input)
            .setType("*/*")
    }

    override fun getSynchronousResult(
        activity: ComponentActivity,
        input: Array<String>
    ): ContractResult<Uri?>? = null

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        return intent.takeIf { resultCode == Activity.RESULT_OK }?.data
    }
}
