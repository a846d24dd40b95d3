package dorvalix.direct.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GENERATED CODE; DO NOT EDIT
 */
public class UpdateEntityJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateEntity>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("versionCode", "versionName", "force", "apkSize", "md5", "apkUrl",
      "desc")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, kotlin.collections.emptySet(),
      "versionCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      kotlin.collections.emptySet(), "versionName")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      kotlin.collections.emptySet(), "force")

  public override fun fromJson(reader: JsonReader): UpdateEntity {
    var versionCode: Long? = null
    var versionName: String? = null
    var force: Boolean? = null
    var apkSize: Long? = null
    var md5: String? = null
    var apkUrl: String? = null
    var desc: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            versionCode = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("versionCode",
                "versionCode", reader)
        }
        1 -> {
            versionName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("versionName",
                "versionName", reader)
        }
        2 -> {
            force = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("force", "force",
                reader)
        }
        3 -> {
            apkSize = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apkSize", "apkSize",
                reader)
        }
        4 -> {
            md5 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("md5", "md5", reader)
        }
        5 -> {
            apkUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apkUrl", "apkUrl",
                reader)
        }
        6 -> {
            desc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc",
                reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpdateEntity(
        versionCode = versionCode ?: throw Util.missingProperty("versionCode", "versionCode",
            reader),
        versionName = versionName ?: throw Util.missingProperty("versionName", "versionName",
            reader),
        force = force ?: throw Util.missingProperty("force", "force", reader),
        apkSize = apkSize ?: throw Util.missingProperty("apkSize", "apkSize", reader),
        md5 = md5 ?: throw Util.missingProperty("md5", "md5", reader),
        apkUrl = apkUrl ?: throw Util.missingProperty("apkUrl", "apkUrl", reader),
        desc = desc ?: throw Util.missingProperty("desc", "desc", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UpdateEntity?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("versionCode")
    longAdapter.toJson(writer, value_.versionCode)
    writer.name("versionName")
    stringAdapter.toJson(writer, value_.versionName)
    writer.name("force")
    booleanAdapter.toJson(writer, value_.force)
    writer.name("apkSize")
    longAdapter.toJson(writer, value_.apkSize)
    writer.name("md5")
    stringAdapter.toJson(writer, value_.md5)
    writer.name("apkUrl")
    stringAdapter.toJson(writer, value_.apkUrl)
    writer.name("desc")
    stringAdapter.toJson(writer, value_.desc)
    writer.endObject()
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("UpdateEntity").append(')') }
}
