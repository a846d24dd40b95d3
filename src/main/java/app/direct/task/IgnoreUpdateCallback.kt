/*
 * Stores the user's ignore choice for the offered version under ignore_<versionCode>, which
 * CheckUpdateJob reads on non-notifying checks.
 */
package app.direct.task

import com.tencent.mmkv.MMKV

import dorvalix.direct.model.entity.UpdateCheckEntity

class IgnoreUpdateCallback(
    private val entity: UpdateCheckEntity
) : (Boolean) -> Unit {

    override fun invoke(ignore: Boolean) {
        MMKV.defaultMMKV().encode("ignore_${entity.updateEntity!!.versionCode}", ignore)
    }

}
