/*
 * Builds the list of launchable activity entries for one package and posts it to the view model's
 * appDirectList. With fromInstalled set, it reads the package's exported, enabled activities from
 * the PackageManager. It turns each one into an intent URI and checks it against the stored
 * entries and the exclude keywords. Otherwise it reads the stored entries for the package from the
 * DAO. run does blocking lookups and publishes with postValue, so it can run off the main thread.
 */
package app.direct.task

import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import dorvalix.direct.DirectApp
import dorvalix.direct.model.entity.AppDirect
import dorvalix.direct.model.entity.DirectEntity
import dorvalix.direct.vm.DirectVM

class LoadAppDirectJob(
    private val fromInstalled: Boolean,//load direct from installed app or cached direct
    private val packageName: String,
    private val viewModel: DirectVM
) {

    fun run() {
        val directList = mutableListOf<Any>()
        if (fromInstalled) {
            val context = DirectApp.app
            val packageManager = context.packageManager
            // getPackageInfo throws NameNotFoundException when no package by this name is
            // installed.
            val packageInfo = packageManager.getPackageInfo(
                packageName, PackageManager.GET_ACTIVITIES
            )
            val appName = packageInfo.applicationInfo.loadLabel(packageManager).toString()
            // A package with no activities gives null here, which becomes an empty list, so an
            // empty result is posted.
            val activityInfoList: List<ActivityInfo> = packageInfo.activities?.filter { activityInfo ->
                activityInfo.exported && activityInfo.enabled
            } ?: emptyList()
            activityInfoList.forEach { activityInfo ->
                val directAppPackageName = activityInfo.packageName
                val className = activityInfo.name
                // For example, package com.example with class com.example.Main gives
                // "intent:#Intent;package=com.example;component=com.example/com.example.Main;end".
                val uri =
                    "intent:#Intent;package=$directAppPackageName;component=$packageName/$className;end"
                val directFromDb = viewModel.directDao.getDirectByUri(uri)
                // A case-sensitive substring match against the full class name.
                val excluded = viewModel.excludeKeywords.any {
                    className.contains(it)
                }
                // Activities with no stored row are kept; a stored row hides the activity whenever
                // its enabled value is anything other than 1.
                if (excluded || (directFromDb != null && directFromDb.enabled != 1)) {
                    return@forEach
                } else {
                    directList.add(
                        AppDirect(
                            appName,
                            packageName,
                            activityInfo.loadLabel(packageManager).toString(),
                            uri,
                            activityInfo.name
                        )
                    )
                }
            }
        } else {
            val directEntries = viewModel.directDao.getDirectsByPackage(packageName)
            // Stored entries are sorted by enabled ascending, so disabled (0) rows come before
            // enabled (1) ones.
            directList.addAll(directEntries.sortedWith(DirectEnabledComparator()))
        }
        viewModel.appDirectList.postValue(directList)
    }

}

class DirectEnabledComparator : Comparator<DirectEntity> {
    override fun compare(p0: DirectEntity, p1: DirectEntity): Int {
        return compareValues(p0.enabled, p1.enabled)
    }
}
