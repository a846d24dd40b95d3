/*
 * Reads and writes HomeMenu as a JSON object with a numeric id and a string name. fromJson
 * collects both in any order, skipping unknown names. An explicit null throws at once, and a
 * missing property throws once the object ends. toJson refuses a null value and writes id, then
 * name.
 */
package dorvalix.direct.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HomeMenuJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HomeMenu>() {
  /**
   * Index 0 is id and index 1 is name, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun fromJson(reader: JsonReader): HomeMenu {
    var id: Int? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null id fails here rather than being treated as absent.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing properties are checked only after the whole object is read, so id and name may come
    // in either order.
    return HomeMenu(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  /**
   * The output reads back through fromJson into an equal HomeMenu, because data-class equality
   * compares only id and name.
   */
  override fun toJson(writer: JsonWriter, value_: HomeMenu?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  /**
   * Returns "GeneratedJsonAdapter(HomeMenu)"; the 33 only sets the builder's starting capacity.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("HomeMenu").append(')') }
}
