/*
 * Reads and writes MenuItem as a flat JSON object with twelve keys. Every constructor parameter
 * has a default, so fromJson records in a bit mask which keys actually appeared. When all twelve
 * were present it calls the constructor directly. Otherwise it calls Kotlin's synthetic defaults
 * constructor through reflection, so that absent keys get their declared defaults. The reflected
 * constructor is looked up the first time it is needed and then cached in this instance.
 */
package com.obvono.libraries.common.menu.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MenuItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MenuItem>() {
  /**
   * The position of each name is both its selectName index and the bit it clears in mask0, so a
   * reordered list must keep the mask constants in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "title", "action", "url",
      "handle_id", "turbolinks_enabled", "open_in_browser", "authenticate_before_load",
      "authentication_code_provider", "imageUrl", "icon", "method")

  /**
   * This one String adapter serves all nine string keys, not just type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * Likewise shared by the three boolean keys.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "turbolinks_enabled")

  @Volatile
  private var constructorRef: Constructor<MenuItem>? = null

  override fun fromJson(reader: JsonReader): MenuItem {
    // Starts with all 32 bits set, and a set bit means the parameter at that index takes its
    // default. Bits 0 to 11 cover the twelve parameters.
    var mask0 = -1
    reader.beginObject()
    var type: String? = null
    var title: String? = null
    var action: String? = null
    var url: String? = null
    var handleId: String? = null
    // These booleans are overwritten when their key appears. Otherwise the defaults constructor
    // ignores them, because their mask bit stays set.
    var turbolinksEnabled: Boolean? = false
    var openInBrowser: Boolean? = false
    var authenticateBeforeLoad: Boolean? = false
    var authenticationCodeProvider: String? = null
    var imageUrl: String? = null
    var icon: String? = null
    var method: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is accepted for string keys and still clears the bit. The field then ends
          // up null, which is the same as its default.
          type = stringAdapter.fromJson(reader)
          // $mask = $mask and (1.inv())
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          title = stringAdapter.fromJson(reader)
          // $mask = $mask and (2.inv())
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          action = stringAdapter.fromJson(reader)
          // $mask = $mask and (4.inv())
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          url = stringAdapter.fromJson(reader)
          // $mask = $mask and (8.inv())
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          handleId = stringAdapter.fromJson(reader)
          // $mask = $mask and (16.inv())
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // Boolean keys reject JSON null outright instead of falling back to the default.
          turbolinksEnabled = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("turbolinks_enabled", "turbolinks_enabled", reader)
          // $mask = $mask and (32.inv())
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          openInBrowser = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("open_in_browser", "open_in_browser", reader)
          // $mask = $mask and (64.inv())
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          authenticateBeforeLoad = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("authenticate_before_load", "authenticate_before_load",
              reader)
          // $mask = $mask and (128.inv())
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          authenticationCodeProvider = stringAdapter.fromJson(reader)
          // $mask = $mask and (256.inv())
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          imageUrl = stringAdapter.fromJson(reader)
          // $mask = $mask and (512.inv())
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          icon = stringAdapter.fromJson(reader)
          // $mask = $mask and (1024.inv())
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          method = stringAdapter.fromJson(reader)
          // $mask = $mask and (2048.inv())
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        -1 -> {
          // Unknown keys are skipped with their entire value and leave the mask untouched.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals this value only when every key appeared, so exactly the low twelve bits are
    // cleared. Example: if only title and url are present, bits 1 and 3 are cleared and mask0 is
    // 0xfffffff5. The reflective path then runs, and turbolinks_enabled becomes true from its
    // default.
    if (mask0 == 0xfffff000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MenuItem(
          type = type,
          title = title,
          action = action,
          url = url,
          handle_id = handleId,
          turbolinks_enabled = turbolinksEnabled!!,
          open_in_browser = openInBrowser!!,
          authenticate_before_load = authenticateBeforeLoad!!,
          authentication_code_provider = authenticationCodeProvider,
          imageUrl = imageUrl,
          icon = icon,
          method = method
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: MenuItem::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask follows the twelve values and the marker slot receives null, matching the
      // parameter list used in the lookup above.
      return localConstructor.newInstance(
          type,
          title,
          action,
          url,
          handleId,
          turbolinksEnabled,
          openInBrowser,
          authenticateBeforeLoad,
          authenticationCodeProvider,
          imageUrl,
          icon,
          method,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Always writes all twelve keys in a fixed order. Null strings are passed to the String adapter
   * rather than left out.
   */
  override fun toJson(writer: JsonWriter, value_: MenuItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("action")
    stringAdapter.toJson(writer, value_.action)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("handle_id")
    stringAdapter.toJson(writer, value_.handle_id)
    writer.name("turbolinks_enabled")
    booleanAdapter.toJson(writer, value_.turbolinks_enabled)
    writer.name("open_in_browser")
    booleanAdapter.toJson(writer, value_.open_in_browser)
    writer.name("authenticate_before_load")
    booleanAdapter.toJson(writer, value_.authenticate_before_load)
    writer.name("authentication_code_provider")
    stringAdapter.toJson(writer, value_.authentication_code_provider)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.name("method")
    stringAdapter.toJson(writer, value_.method)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("MenuItem").append(')') }
}
