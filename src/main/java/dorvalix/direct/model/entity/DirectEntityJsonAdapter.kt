/*
 * Converts DirectEntity to and from JSON objects with Moshi. fromJson reads names in any order
 * into local holders, using one shared adapter per value type, and clears a bit in mask0 for each
 * defaulted property it meets. It then builds the entity in one of two ways: with the plain
 * constructor when every defaulted property was present, or through a cached reflective
 * constructor that fills the missing ones from their defaults. isFirst, isLast and isQueryByTag
 * are not constructor arguments and are assigned after the object exists. toJson writes all 25
 * properties in a fixed order.
 */
package dorvalix.direct.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The only state that changes after construction is the constructor cache, so one instance serves
 * many reads and writes.
 */
class DirectEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DirectEntity>() {
  /**
   * The index of each name here is what selectName returns in fromJson, so the when branches 0 to
   * 24 must follow this exact order. A new property means appending a name here and adding a
   * branch with the matching index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "label", "appName",
      "packageName", "desc", "scheme", "pinyin", "exPinyin", "iconUrl", "isSearch", "searchUrl",
      "order", "isStar", "count", "lastTime", "enabled", "starOrder", "starTime", "localIcon", "tag",
      "showPanel", "execMode", "isFirst", "isLast", "isQueryByTag")

  /**
   * This adapter is shared by every Int property (id, isSearch, order and the rest); the name
   * passed only labels it, and the other adapters below work the same way for their types.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "label")

  /**
   * Only iconUrl and searchUrl read through this adapter, so they alone accept JSON null; every
   * other String property throws on an explicit null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "iconUrl")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "lastTime")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isFirst")

  @Volatile
  private var constructorRef: Constructor<DirectEntity>? = null

  override fun fromJson(reader: JsonReader): DirectEntity {
    // id, label, packageName, desc and scheme have no mask bit and start null, so leaving any of
    // them out of the JSON throws a missing-property exception on either construction path.
    var id: Int? = null
    var label: String? = null
    var appName: String? = null
    var packageName: String? = null
    var desc: String? = null
    var scheme: String? = null
    var pinyin: String? = null
    var exPinyin: String? = null
    var iconUrl: String? = null
    // Defaulted properties start at 0 rather than null, so the unboxing and !! on both paths never
    // meet null when the name is absent. The mask, not these placeholder values, decides whether
    // the default is used.
    var isSearch: Int? = 0
    var searchUrl: String? = null
    var order: Int? = 0
    var isStar: Int? = 0
    var count: Int? = 0
    var lastTime: Long? = 0L
    var enabled: Int? = 0
    var starOrder: Int? = 0
    var starTime: Long? = 0L
    var localIcon: String? = null
    var tag: String? = null
    var showPanel: Int? = 0
    var execMode: Int? = 0
    // Null here means the name did not appear in the JSON.
    var isFirst: Boolean? = null
    var isLast: Boolean? = null
    var isQueryByTag: Boolean? = null
    // Bit i stands for constructor parameter i. All bits start set, and reading a defaulted
    // property clears its bit; for example, appName is parameter 2 and clears 4, which is 1 shl 2.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName matches the next name against options and returns its index, or -1 for a name
      // not in the list.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a non-null property fails at once, with an exception naming
          // the property and the reader path, instead of falling back to a default.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
              reader)
        }
        1 -> {
          label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
              reader)
        }
        2 -> {
          appName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appName", "appName",
              reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          packageName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("packageName",
              "packageName", reader)
        }
        4 -> {
          desc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc",
              reader)
        }
        5 -> {
          scheme = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scheme", "scheme",
              reader)
        }
        6 -> {
          pinyin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pinyin", "pinyin",
              reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          exPinyin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exPinyin",
              "exPinyin", reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          // No bit is cleared for iconUrl or searchUrl, so bits 8 and 10 stay set, which is what
          // the check after the loop expects.
          iconUrl = nullableStringAdapter.fromJson(reader)
        }
        9 -> {
          isSearch = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSearch",
              "isSearch", reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          searchUrl = nullableStringAdapter.fromJson(reader)
        }
        11 -> {
          order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order",
              reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          isStar = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isStar", "isStar",
              reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
              reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          lastTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastTime",
              "lastTime", reader)
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> {
          enabled = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled", "enabled",
              reader)
          mask0 = mask0 and 0x8000.inv()
        }
        16 -> {
          starOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("starOrder",
              "starOrder", reader)
          mask0 = mask0 and 0x10000.inv()
        }
        17 -> {
          starTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("starTime",
              "starTime", reader)
          mask0 = mask0 and 0x20000.inv()
        }
        18 -> {
          localIcon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("localIcon",
              "localIcon", reader)
          mask0 = mask0 and 0x40000.inv()
        }
        19 -> {
          tag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag", "tag", reader)
          mask0 = mask0 and 0x80000.inv()
        }
        20 -> {
          showPanel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showPanel",
              "showPanel", reader)
          mask0 = mask0 and 0x100000.inv()
        }
        21 -> {
          execMode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("execMode",
              "execMode", reader)
          mask0 = mask0 and 0x200000.inv()
        }
        22 -> {
          isFirst = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFirst",
              "isFirst", reader)
        }
        23 -> {
          isLast = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLast", "isLast",
              reader)
        }
        24 -> {
          isQueryByTag = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isQueryByTag",
              "isQueryByTag", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffc0053b is -1 with bits 2, 6, 7, 9 and 11 to 21 cleared, meaning all 15 defaulted
    // properties were read. In that case the casts and !! below cannot fail, because a cleared bit
    // means the value was assigned non-null. For example, JSON without tag leaves bit 19 (0x80000)
    // set, mask0 becomes 0xffc8053b, and the else branch runs.
    if (mask0 == 0xffc0053b.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DirectEntity(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          label = label ?: throw Util.missingProperty("label", "label", reader),
          appName = appName as String,
          packageName = packageName ?: throw Util.missingProperty("packageName", "packageName",
              reader),
          desc = desc ?:  throw Util.missingProperty("desc", "desc", reader),
          scheme =  scheme ?: throw Util.missingProperty("scheme", "scheme", reader),
          pinyin = pinyin as String,
          exPinyin = exPinyin as String,
          iconUrl = iconUrl,
          isSearch = isSearch!!,
          searchUrl = searchUrl,
          order = order!!,
          isStar = isStar!!,
          count = count!!,
          lastTime = lastTime!!,
          enabled = enabled!!,
          starOrder =  starOrder!!,
          starTime = starTime!!,
          localIcon = localIcon as String,
          tag = tag as String,
          showPanel = showPanel!!,
          execMode = execMode!!
      ).apply {
        // These are set only after construction. An absent name keeps the value the new entity
        // already holds, and the same applies in the other branch.
        this.isFirst = isFirst ?: this.isFirst
        this.isLast = isLast ?: this.isLast
        this.isQueryByTag = isQueryByTag ?: this.isQueryByTag
      }
    } else {
      // Kotlin's default-argument constructor takes the 22 values, then the int mask and a marker.
      // For each parameter that declares a default and whose bit is set, it ignores the passed
      // value and uses the default. The type list must match DirectEntity's primary constructor in
      // order, or the lookup throws NoSuchMethodException.
      val localConstructor: Constructor<DirectEntity> = this.constructorRef ?:
          DirectEntity::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // Required properties are still checked here. Defaulted ones may be null or 0 placeholders,
      // which the constructor replaces because their bits are set. The trailing null fills the
      // marker parameter.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          label ?: throw Util.missingProperty("label", "label", reader),
          appName,
          packageName ?: throw Util.missingProperty("packageName", "packageName", reader),
          desc ?: throw Util.missingProperty("desc", "desc", reader),
          scheme ?: throw Util.missingProperty("scheme", "scheme", reader),
          pinyin,
          exPinyin,
          iconUrl,
          isSearch,
          searchUrl,
          order,
          isStar,
          count,
          lastTime,
          enabled,
          starOrder,
          starTime,
          localIcon,
          tag,
          showPanel,
          execMode,
          mask0,
          null
      ).apply {
        this.isFirst = isFirst ?: this.isFirst
        this.isLast = isLast ?: this.isLast
        this.isQueryByTag = isQueryByTag ?: this.isQueryByTag
      }
    }
  }

  /**
   * Every property is written, including the three set after construction, so reading the output
   * back through fromJson takes the first constructor path. The order of names here need not match
   * options.
   */
  override fun toJson(writer: JsonWriter, value_: DirectEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("appName")
    stringAdapter.toJson(writer, value_.appName)
    writer.name("packageName")
    stringAdapter.toJson(writer, value_.packageName)
    writer.name("desc")
    stringAdapter.toJson(writer, value_.desc)
    writer.name("scheme")
    stringAdapter.toJson(writer, value_.scheme)
    writer.name("pinyin")
    stringAdapter.toJson(writer, value_.pinyin)
    writer.name("exPinyin")
    stringAdapter.toJson(writer, value_.exPinyin)
    writer.name("iconUrl")
    // For a null iconUrl this writes null; Moshi's writer drops the name instead unless
    // serializeNulls is on. searchUrl behaves the same.
    nullableStringAdapter.toJson(writer, value_.iconUrl)
    writer.name("isSearch")
    intAdapter.toJson(writer, value_.isSearch)
    writer.name("searchUrl")
    nullableStringAdapter.toJson(writer, value_.searchUrl)
    writer.name("order")
    intAdapter.toJson(writer, value_.order)
    writer.name("isStar")
    intAdapter.toJson(writer, value_.isStar)
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("lastTime")
    longAdapter.toJson(writer, value_.lastTime)
    writer.name("enabled")
    intAdapter.toJson(writer, value_.enabled)
    writer.name("starOrder")
    intAdapter.toJson(writer, value_.starOrder)
    writer.name("starTime")
    longAdapter.toJson(writer, value_.starTime)
    writer.name("localIcon")
    stringAdapter.toJson(writer, value_.localIcon)
    writer.name("tag")
    stringAdapter.toJson(writer, value_.tag)
    writer.name("showPanel")
    intAdapter.toJson(writer, value_.showPanel)
    writer.name("execMode")
    intAdapter.toJson(writer, value_.execMode)
    writer.name("isFirst")
    // isFirst, isLast and isQueryByTag are always written, so their values survive a round trip
    // even though the constructor never takes them.
    booleanAdapter.toJson(writer, value_.isFirst)
    writer.name("isLast")
    booleanAdapter.toJson(writer, value_.isLast)
    writer.name("isQueryByTag")
    booleanAdapter.toJson(writer, value_.isQueryByTag)
    writer.endObject()
  }

  /**
   * Returns "GeneratedJsonAdapter(DirectEntity)"; the 40 only sets the builder's starting
   * capacity.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("DirectEntity").append(')') }
}
