/*
 * Fetches the latest release from the update API and posts an UpdateCheckEntity to the helper's
 * updateLiveData. The entity is true, with the server response, when the server's versionCode is
 * above the installed one. When notifyUser is false, a version the user marked ignored (the
 * ignore_<versionCode> MMKV flag written by IgnoreUpdateCallback) is reported as false too. Any
 * failure posts false with a null response.
 */
package app.direct.task

import app.direct.api.DirectApiClient
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import dorvalix.direct.DirectApp
import dorvalix.direct.model.entity.UpdateCheckEntity
import dorvalix.direct.model.entity.net.CheckUpdateRequest
import util.getVersionCode

class CheckUpdateJob(
    private val notifyUser: Boolean,
    private val viewModel: UpdateDialogHelper
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val request =
            CheckUpdateRequest(DirectApp.app.getVersionCode())
        runCatching { DirectApiClient.apiService.checkUpdate(request) }
            .onSuccess {
                viewModel.updateLiveData.postValue(if (notifyUser) {
                    if (it.versionCode > DirectApp.app.getVersionCode()) {
                        UpdateCheckEntity(true, it)
                    } else {
                        UpdateCheckEntity(false, it)
                    }
                } else {
                    // Example: installed 5, server 7, ignore_7 set: this branch posts false, while
                    // the notifyUser branch above would post true.
                    if (it.versionCode > DirectApp.app.getVersionCode()
                        && !MMKV.defaultMMKV().decodeBool("ignore_${it.versionCode}")
                    ) {
                        UpdateCheckEntity(true, it)
                    } else {
                        UpdateCheckEntity(false, it)
                    }
                })
            }.onFailure {
                viewModel.updateLiveData.postValue(
                    UpdateCheckEntity(false, null))
            }
    }

}
