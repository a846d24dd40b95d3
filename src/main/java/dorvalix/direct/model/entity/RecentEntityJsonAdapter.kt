/*
 * Reads and writes RecentEntity as a flat JSON object with nine named fields, using Moshi's
 * streaming reader and writer. fromJson matches each key against a fixed options table and
 * collects values into nullable locals. Only after the object closes does it check that all nine
 * were present before building the entity. toJson emits the same nine keys, so anything it writes
 * carries every field fromJson demands. The delegate adapters are fetched once from the supplied
 * Moshi instance and reused on every call.
 */
package dorvalix.direct.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecentEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RecentEntity>() {
  /**
   * Key order here fixes the indexes selectName returns, so the when branches 0 to 8 below must
   * keep the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "name", "packageName", "directId", "scheme",
      "lastTime", "count", "order", "starTime")

  /**
   * One Int adapter serves type, directId, count and order, and the string and long adapters are
   * likewise shared across fields.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "lastTime")

  /**
   * Keys may arrive in any order, and if a key repeats, its later value replaces the earlier one.
   */
  override fun fromJson(reader: JsonReader): RecentEntity? {
    var type: Int? = null
    var name: String? = null
    var packageName: String? = null
    var directId: Int? = null
    var scheme: String? = null
    var lastTime: Long? = null
    var count: Int? = null
    var order: Int? = null
    var starTime: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Gives the key's index in options, or -1 when the key is not one of the nine.
      when (reader.selectName(options)) {
        0 -> {
          type = intAdapter.fromJson(reader)
          if (type == null) {
            // A present key whose JSON value is null fails at once, before any later keys are
            // read.
            throw Util.unexpectedNull("type", "type", reader)
          }
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }
        2 -> {
          packageName = stringAdapter.fromJson(reader)
          if (packageName == null) {
            throw Util.unexpectedNull("packageName", "packageName", reader)
          }
        }
        3 -> {
          directId = intAdapter.fromJson(reader)
          if (directId == null) {
            throw Util.unexpectedNull("directId", "directId", reader)
          }
        }
        4 -> {
          scheme = stringAdapter.fromJson(reader)
          if (scheme == null) {
            throw Util.unexpectedNull("scheme", "scheme", reader)
          }
        }
        5 -> {
          lastTime = longAdapter.fromJson(reader)
          if (lastTime == null) {
            throw Util.unexpectedNull("lastTime", "lastTime", reader)
          }
        }
        6 -> {
          count = intAdapter.fromJson(reader)
          if (count == null) {
            throw Util.unexpectedNull("count", "count", reader)
          }
        }
        7 -> {
          order = intAdapter.fromJson(reader)
          if (order == null) {
            throw Util.unexpectedNull("order", "order", reader)
          }
        }
        8 -> {
          starTime = longAdapter.fromJson(reader)
          if (starTime == null) {
            throw Util.unexpectedNull("starTime", "starTime", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader at the next key, so extra
          // fields are tolerated.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are caught here in declaration order; for example {"type":0} fails on name, and
    // an empty object fails on type.
    if (type == null) {
      throw Util.missingProperty("type", "type", reader)
    }
    if (name == null) {
      throw Util.missingProperty("name", "name", reader)
    }
    if (packageName == null) {
      throw Util.missingProperty("packageName", "packageName", reader)
    }
    if (directId == null) {
      throw Util.missingProperty("directId", "directId", reader)
    }
    if (scheme == null) {
      throw Util.missingProperty("scheme", "scheme", reader)
    }
    if (lastTime == null) {
      throw Util.missingProperty("lastTime", "lastTime", reader)
    }
    if (count == null) {
      throw Util.missingProperty("count", "count", reader)
    }
    if (order == null) {
      throw Util.missingProperty("order", "order", reader)
    }
    if (starTime == null) {
      throw Util.missingProperty("starTime", "starTime", reader)
    }
    return RecentEntity(
        type = type,
        name = name,
        packageName = packageName,
        directId = directId,
        scheme = scheme,
        lastTime = lastTime,
        count = count,
        order = order,
        starTime = starTime
    )
  }

  override fun toJson(writer: JsonWriter, value_: RecentEntity?) {
    // Nulls are refused; a caller that must write null has to use the nullSafe wrapper the message
    // names.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All nine keys are written even when a string is empty, such as the empty scheme
    // toRecentEntity gives apps.
    writer.beginObject()
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("packageName")
    stringAdapter.toJson(writer, value_.packageName)
    writer.name("directId")
    intAdapter.toJson(writer, value_.directId)
    writer.name("scheme")
    stringAdapter.toJson(writer, value_.scheme)
    writer.name("lastTime")
    longAdapter.toJson(writer, value_.lastTime)
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("order")
    intAdapter.toJson(writer, value_.order)
    writer.name("starTime")
    longAdapter.toJson(writer, value_.starTime)
    writer.endObject()
  }

  /**
   * The 40 passed to buildString is only an initial capacity for the builder.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("RecentEntity").append(')') }
}
