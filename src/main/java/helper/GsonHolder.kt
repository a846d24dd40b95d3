package helper

import com.google.gson.Gson

/**
 * The one Gson instance, for the backup file (written and read with it).
 */
object GsonHolder {
    val gson = Gson()
}
