package app.floating

import app.settings.AppSettings
import okhttp3.Credentials
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.io.IOException

/**
 * WebDAV over OkHttp with the account in AppSettings (server address ending in "/"). The backup
 * lives at <server>Direct/backup.direct: upload puts it there, and the restore downloads it from
 * there.
 */
object WebDavClient {

    const val BACKUP_DIR = "Direct/"
    const val BACKUP_FILE = BACKUP_DIR + "backup.direct"

    private val client = OkHttpClient()

    @JvmStatic
    fun isConfigured(): Boolean = AppSettings.webDavServer.isNotEmpty() &&
            AppSettings.webDavUserName.isNotEmpty() && AppSettings.webDavPassword.isNotEmpty()

    private fun auth(user: String = AppSettings.webDavUserName, pwd: String = AppSettings.webDavPassword) =
        Credentials.basic(user, pwd, Charsets.UTF_8)

    /** Makes the backup folder (an existing one answers 405) and puts the file as the backup. */
    fun upload(file: File) {
        val server = AppSettings.webDavServer
        val mkcol = Request.Builder().url(server + BACKUP_DIR).header("Authorization", auth())
            .method("MKCOL", null).build()
        client.newCall(mkcol).execute().use {
            if (!it.isSuccessful && it.code != 405) throw IOException("MKCOL ${it.code}")
        }
        val put = Request.Builder().url(server + BACKUP_FILE).header("Authorization", auth())
            .put(file.asRequestBody("application/octet-stream".toMediaType())).build()
        client.newCall(put).execute().use {
            if (!it.isSuccessful) throw IOException("PUT ${it.code}")
        }
    }

    /** Writes what GET url returns into file. */
    fun download(file: File, url: String) {
        val get = Request.Builder().url(url).header("Authorization", auth()).get().build()
        client.newCall(get).execute().use { response ->
            if (!response.isSuccessful) throw IOException("GET ${response.code}")
            file.outputStream().use { out -> response.body!!.byteStream().copyTo(out) }
        }
    }

    /** True when the server accepts the account: a PROPFIND (depth 0) on url succeeds. */
    fun checkConnect(url: String, user: String, pwd: String): Boolean = try {
        val body = "<?xml version=\"1.0\" encoding=\"utf-8\"?><propfind xmlns=\"DAV:\"><prop><resourcetype/></prop></propfind>"
            .toRequestBody("application/xml; charset=utf-8".toMediaType())
        val propfind = Request.Builder().url(url).header("Authorization", auth(user, pwd))
            .header("Depth", "0").method("PROPFIND", body).build()
        client.newCall(propfind).execute().use { it.isSuccessful }
    } catch (e: Exception) {
        false
    }
}
