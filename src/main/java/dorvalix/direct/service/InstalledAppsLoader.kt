/*
 * Brings the local app table in line with the packages installed on the device. It first builds an
 * entity for each installed package, holding its label and two pinyin forms of that label for
 * searching. It then flags every stored app as not installed and inserts or updates each current
 * one, so only packages still present end up marked installed. The service runs it on an IO
 * thread.
 */
package dorvalix.direct.service

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import logging.AppLogger
import dorvalix.direct.DirectApp
import dorvalix.direct.model.AppDatabase
import dorvalix.direct.model.entity.AppEntity
import util.toExPinyin
import util.toPinyin

class InstalledAppsLoader(private val service: DirectService) {
    operator fun invoke() {
        AppLogger.log("start load app")
        val startTime = System.currentTimeMillis()
        val packageInfos: List<PackageInfo> = service.packageManager.getInstalledPackages(0)

        val appEntityList = mutableListOf<AppEntity>()
        for (packageInfo in packageInfos) {
            val label = packageInfo.applicationInfo.loadLabel(service.packageManager).toString()
            val packageName = packageInfo.packageName
            val versionName: String? = packageInfo.versionName
            val versionCode = packageInfo.versionCode
            // FLAG_SYSTEM is the lowest bit, so the masked value is either 0 or 1.
            val isSystemApp = (packageInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 1
            val pinyin = toPinyin(label)
            val exPinyin = toExPinyin(label)
            val appEntity = AppEntity(
                packageName,
                label,
                versionName ?: "",
                versionCode,
                null,
                isSystemApp,
                true,
                0,
                0L,
                pinyin,
                exPinyin,
                0,
                0,
                0L
            )
            appEntityList.add(appEntity)
        }
        val appDao = AppDatabase.getInstance(DirectApp.app).appDao()
        val now = System.currentTimeMillis()
        // mark every stored app as uninstalled before refreshing the installed ones
        appDao.updateAllInstalled(false)
        for (app in appEntityList) {
            // New packages are inserted whole, while known ones get only their name, version,
            // installed flag and pinyin rewritten, so their other stored columns survive the
            // refresh.
            if (appDao.findByPackageName(app.packageName) == null) {
                appDao.insert(app)
            } else {
                appDao.update(
                    app.packageName,
                    app.appName,
                    app.versionCode,
                    app.versionName,
                    app.isInstalled,
                    app.pinyin,
                    app.exPinyin
                )
            }
        }
        // The first figure covers only the database work, and the second covers the whole load,
        // including the package scan.
        AppLogger.log("app spend on db: ${System.currentTimeMillis() - now}")
        AppLogger.log("save app: ${System.currentTimeMillis() - startTime}")
    }
}
