/*
 * Converts PostInstallationStepJsonWrapper to and from JSON. Reading collects each recognized key
 * into a local and tracks in a bit mask which defaulted properties were present. It then calls the
 * primary constructor when all of them were present, and otherwise a reflective defaults
 * constructor that receives the mask and fills in the absent ones. That constructor is looked up
 * once and cached in constructorRef. Writing emits all eleven keys.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PostInstallationStepJsonWrapperJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PostInstallationStepJsonWrapper>() {

  @Volatile
  private var constructorRef: Constructor<PostInstallationStepJsonWrapper>? = null

  /**
   * selectName returns the index of a matched name in this list, or -1, so the order here must
   * match the branch numbers in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "PostInstallationStepType", "ImageLocation", "Text", "TextSecondary", "Title",
      "LinkText", "WebViewItem", "ButtonTitle", "InstructionsHeader", "Instructions",
      "ButtonAction")

  /**
   * One adapter serves the three Int properties, and the string adapter below serves all eight
   * String properties.
   */
  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType ?: Int::class.java, emptySet(),
      "postInstallationStepType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "imageLocation")

  override fun fromJson(reader: JsonReader): PostInstallationStepJsonWrapper {
    reader.beginObject()
    // Each cleared bit marks a defaulted parameter that was read from the JSON
    var mask0 = -1
    var postInstallationStepType: Int? = null
    var imageLocation: String? = null
    var text: String? = null
    var secondaryText: String? = null
    var title: String? = null
    var linkText: String? = null
    // Starts at 0 rather than null because the defaults constructor takes a primitive int here.
    // When the key is absent this 0 is ignored, since bit 0x40 stays set and
    // ScreenId.NOT_SET.value is supplied instead; buttonAction works the same way with bit 0x400.
    var webViewItem: Int = 0
    var buttonTitle: String? = null
    var instructionsHeader: String? = null
    var instructions: String? = null
    var buttonAction: Int = 0
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // PostInstallationStepType has no default, so it clears no bit. Bit 0x1 stays set in every
        // outcome, and an absent key is caught by missingProperty instead.
        0 -> postInstallationStepType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "postInstallationStepType", "PostInstallationStepType", reader)
        1 -> {
          imageLocation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "imageLocation", "ImageLocation", reader)
          // Each defaulted property clears its own bit, from 0x2 for ImageLocation up to 0x400 for
          // ButtonAction. A key given twice clears the same bit again and keeps the later value.
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "Text", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          secondaryText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "secondaryText", "TextSecondary", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "Title",
              reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          linkText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("linkText",
              "LinkText", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          webViewItem = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webViewItem",
              "WebViewItem", reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          buttonTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buttonTitle",
              "ButtonTitle", reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          instructionsHeader = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "instructionsHeader", "InstructionsHeader", reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          instructions = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("instructions",
              "Instructions", reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          buttonAction = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buttonAction",
              "ButtonAction", reader)
          mask0 = mask0 and 0x400.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing all ten bits 0x2 through 0x400 (together 0x7FE, or 2046) from -1 leaves -1 - 2046 =
    // -2047. So this holds only when every defaulted key was present, which also guarantees that
    // the casts below see non-null values.
    if (mask0 == -2047) {
      // All parameters with defaults were read, so the primary constructor is called directly
      return PostInstallationStepJsonWrapper(
          postInstallationStepType = postInstallationStepType ?:
              throw Util.missingProperty("postInstallationStepType", "PostInstallationStepType", reader),
          imageLocation = imageLocation as String,
          text = text as String,
          secondaryText = secondaryText as String,
          title = title as String,
          linkText = linkText as String,
          webViewItem = webViewItem,
          buttonTitle = buttonTitle as String,
          instructionsHeader = instructionsHeader as String,
          instructions = instructions as String,
          buttonAction = buttonAction
      )
    }
    // Missing parameters take their defaults through the synthetic defaults constructor
    val localConstructor: Constructor<PostInstallationStepJsonWrapper> = this.constructorRef
        ?: PostInstallationStepJsonWrapper::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    // The mask tells the defaults constructor which arguments to replace. If only ImageLocation
    // was absent, mask0 is -2047 | 0x2 = -2045, so imageLocation, still null here, is replaced by
    // its empty-string default and the other values are kept. The trailing null fills the marker
    // parameter.
    return localConstructor.newInstance(
        postInstallationStepType ?: throw Util.missingProperty("postInstallationStepType",
            "PostInstallationStepType", reader),
        imageLocation,
        text,
        secondaryText,
        title,
        linkText,
        webViewItem,
        buttonTitle,
        instructionsHeader,
        instructions,
        buttonAction,
        mask0,
        null
    )
  }

  /**
   * A null value throws rather than writing JSON null. Every property is written, including those
   * still at their defaults, so the output always carries all eleven keys in option-list order.
   */
  override fun toJson(writer: JsonWriter, value_: PostInstallationStepJsonWrapper?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("PostInstallationStepType")
    intAdapter.toJson(writer, value_.postInstallationStepType)
    writer.name("ImageLocation")
    stringAdapter.toJson(writer, value_.imageLocation)
    writer.name("Text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("TextSecondary")
    stringAdapter.toJson(writer, value_.secondaryText)
    writer.name("Title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("LinkText")
    stringAdapter.toJson(writer, value_.linkText)
    writer.name("WebViewItem")
    intAdapter.toJson(writer, value_.webViewItem)
    writer.name("ButtonTitle")
    stringAdapter.toJson(writer, value_.buttonTitle)
    writer.name("InstructionsHeader")
    stringAdapter.toJson(writer, value_.instructionsHeader)
    writer.name("Instructions")
    stringAdapter.toJson(writer, value_.instructions)
    writer.name("ButtonAction")
    intAdapter.toJson(writer, value_.buttonAction)
    writer.endObject()
  }

  /**
   * The capacity of 53 equals the length of the resulting text, so the builder never has to grow.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("PostInstallationStepJsonWrapper").append(')')
  }
}
