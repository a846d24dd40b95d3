/*
 * Reads and writes DirectListEntity as a JSON object with version and schemes. Each element of
 * schemes goes through whatever DirectEntity adapter Moshi resolves, so per-element rules such as
 * required fields come from that adapter. Both properties are required and non-null, and any other
 * name is skipped.
 */
package dorvalix.direct.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DirectListEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DirectListEntity>() {
  /**
   * Index 0 is version and index 1 is schemes, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("version", "schemes")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "version")

  /**
   * The parameterized type keeps the element type that List::class alone loses, so Moshi can build
   * a list adapter that reads a JSON array element by element.
   */
  private val listOfDirectEntityAdapter: JsonAdapter<List<DirectEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DirectEntity::class.java),
      emptySet(), "schemes")

  override fun fromJson(reader: JsonReader): DirectListEntity {
    var version: Int? = null
    var schemes: List<DirectEntity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version",
              reader)
        }
        1 -> {
          schemes = listOfDirectEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("schemes",
              "schemes", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing version or schemes is reported only after the whole object is consumed. An empty
    // JSON array is accepted and gives an empty list.
    return DirectListEntity(
        version = version ?: throw Util.missingProperty("version", "version", reader),
        schemes = schemes ?: throw Util.missingProperty("schemes", "schemes", reader)
    )
  }

  /**
   * value_ must be non-null. Both properties are always written, version first, and the list is
   * written as a JSON array.
   */
  override fun toJson(writer: JsonWriter, value_: DirectListEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("version")
    intAdapter.toJson(writer, value_.version)
    writer.name("schemes")
    listOfDirectEntityAdapter.toJson(writer, value_.schemes)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("DirectListEntity").append(')') }
}
