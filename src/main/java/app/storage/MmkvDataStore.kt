package app.storage

import androidx.preference.PreferenceDataStore
import com.tencent.mmkv.MMKV

/**
 * The settings screens' entries read and write MMKV under their keys, which are the names PrefDelegate
 * stores the AppSettings members under. A list entry (sidebarSide) holds its Int setting as text,
 * 0 while unset as in AppSettings.
 */
object MmkvDataStore : PreferenceDataStore() {
    override fun getBoolean(key: String, defValue: Boolean) = MMKV.defaultMMKV().getBoolean(key, defValue)

    override fun putBoolean(key: String, value: Boolean) = MMKV.defaultMMKV().edit().putBoolean(key, value).apply()

    override fun getInt(key: String, defValue: Int) = MMKV.defaultMMKV().getInt(key, defValue)

    override fun putInt(key: String, value: Int) = MMKV.defaultMMKV().edit().putInt(key, value).apply()

    override fun getString(key: String, defValue: String?) = MMKV.defaultMMKV().getInt(key, 0).toString()

    override fun putString(key: String, value: String?) = MMKV.defaultMMKV().edit().putInt(key, value!!.toInt()).apply()
}
