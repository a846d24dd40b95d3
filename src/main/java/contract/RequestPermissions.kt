/*
 * Requests several runtime permissions at once and reports a map from each permission to whether
 * it was granted. getSynchronousResult is checked before launching. It answers directly when
 * nothing is asked or everything is already granted. Otherwise it returns null, so the
 * ACTION_REQUEST_PERMISSIONS intent from createIntent gets started. parseResult then pairs the
 * returned names with their grant codes.
 */
package contract

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import java.io.Serializable
import java.util.ArrayList

class RequestPermissions : ActivityResultContract<Array<String>, Map<String, Boolean>>() {

    override fun createIntent(activity: ComponentActivity, input: Array<String>): Intent {
        return Intent(ACTION_REQUEST_PERMISSIONS)
            .putExtra(EXTRA_PERMISSIONS, input)
    }

    override fun getSynchronousResult(
        activity: ComponentActivity,
        input: Array<String>
    ): ContractResult<Map<String, Boolean>>? {
        // No permissions asked: answer at once with an empty map.
        if (input.isEmpty()) {
            return ContractResult(emptyMap<String, Boolean>() as Serializable)
        }
        var allGranted = true
        for (p in input) {
            // Stops at the first permission not yet granted, because one denial is enough to need
            // the request.
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED
            ) {
                allGranted = false
                break
            }
        }
        if (allGranted) {
            val permissionMap = input.associateWith { true }
            return ContractResult(permissionMap as Serializable)
        }
        // Null tells the caller to launch the intent.
        return null
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): Map<String, Boolean> {
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return emptyMap()
        }
        val permissions = intent.getStringArrayExtra(EXTRA_PERMISSIONS)
        val grantResults = intent.getIntArrayExtra(EXTRA_PERMISSION_GRANT_RESULTS)
        if (grantResults == null || permissions == null) {
            return emptyMap()
        }
        // Grant codes become booleans by position, and zip drops any surplus; e.g. names [A, B]
        // with codes [GRANTED, DENIED] give {A=true, B=false}.
        val result = grantResults.mapTo(ArrayList(grantResults.size)) { it == PackageManager.PERMISSION_GRANTED }
        val permissionList = permissions.toList()
        val pairs = permissionList.zip(result)
        return pairs.toMap()
    }
    companion object {
        const val ACTION_REQUEST_PERMISSIONS =
            "androidx.activity.result.contract.action.REQUEST_PERMISSIONS"
        const val EXTRA_PERMISSIONS =
            "androidx.activity.result.contract.extra.PERMISSIONS"
        const val EXTRA_PERMISSION_GRANT_RESULTS =
            "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS"
    }
}
