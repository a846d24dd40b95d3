/*
 * Tests the login with the saved WebDAV server, user name and password, and posts the result of
 * checkConnect to connected.
 */
package app.direct.task

import app.floating.WebDavClient
import app.settings.AppSettings
import dorvalix.direct.vm.WebDavViewModel

fun checkWebDavConnect(viewModel: WebDavViewModel) {
    val connect = WebDavClient.checkConnect(AppSettings.webDavServer,
            AppSettings.webDavUserName, AppSettings.webDavPassword)
    viewModel.connected.postValue(connect)
}
