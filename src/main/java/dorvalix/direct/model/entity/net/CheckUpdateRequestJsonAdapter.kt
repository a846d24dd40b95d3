package dorvalix.direct.model.entity.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GENERATED CODE; DO NOT EDIT
 */
public class CheckUpdateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CheckUpdateRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("versionCode")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      kotlin.collections.emptySet(), "versionCode")

  public override fun fromJson(reader: JsonReader): CheckUpdateRequest {
    var versionCode: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> versionCode = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("versionCode",
            "versionCode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CheckUpdateRequest(
        versionCode = versionCode ?: throw Util.missingProperty("versionCode", "versionCode",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CheckUpdateRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("versionCode")
    longAdapter.toJson(writer, value_.versionCode)
    writer.endObject()
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CheckUpdateRequest").append(')') }
}
