package dorvalix.direct.model.entity

/**
 * One backup: the app's version and time, its app and direct rows, and the MMKV settings file
 * with its CRC file.
 */
data class BackupEntity(
    val versionName: String,
    val time: Long,
    val appList: List<AppEntity>,
    val directList: List<DirectEntity>,
    val mmkv: ByteArray?,
    val mmkvCrc: ByteArray?,
)
