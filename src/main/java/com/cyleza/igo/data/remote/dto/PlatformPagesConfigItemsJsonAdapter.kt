/*
 * Converts PlatformPagesConfigItems to and from JSON objects whose keys are capitalised property
 * names, using Moshi. fromJson accepts keys in any order, matching each one through the options
 * table. It hands each value to one of the per-type delegate adapters held as fields. Only after
 * the object closes does it check that the eight required properties were seen, and then it builds
 * the object. toJson writes all sixteen keys in the table's order through the same delegates, so
 * its output can be read back by fromJson.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlatformPagesConfigItemsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlatformPagesConfigItems>() {
  /**
   * selectName returns a key's position in this list, 0 through 15, or -1 for any other key, so
   * the when branches in fromJson depend on this exact order; inserting or reordering a key means
   * renumbering them. Matching is exact, so a key spelled "name" gets -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("TemplateCodename", "Name",
      "TranslatedCodenames", "OriginalName", "PageCodename", "SeoTitle", "SeoDescription",
      "SeoKeywords", "SeoImageUrl", "RobotTags", "Parameters", "IsInMenu", "IsInMorePage",
      "IsInContextMenu", "VisibilityForUser", "CollectionCodename")

  /**
   * Shared by all three required string properties; the trailing name only labels the lookup. It
   * requests the same type as nullableStringAdapter, so whether null is allowed is decided by the
   * checks in fromJson, not by which adapter is used.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "TemplateCodename")

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "TranslatedCodenames")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "PageCodename")

  /**
   * Same map type as the required map adapter; Parameters stays optional only because its branch
   * has no null check and it is not checked after the loop.
   */
  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "Parameters")

  /**
   * Looked up with the primitive boolean type and shared by the three menu flags.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "IsInMenu")

  /**
   * Delegates to whatever adapter Moshi resolves for SectionTarget.
   */
  private val sectionTargetAdapter: JsonAdapter<SectionTarget> =
      moshi.adapter(SectionTarget::class.java, emptySet(), "VisibilityForUser")

  /**
   * Capacity 46 is the exact length of the result: 21 characters of prefix, 24 for the class name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("PlatformPagesConfigItems").append(')') }

  override fun fromJson(reader: JsonReader): PlatformPagesConfigItems {
    // Each local starts as null, meaning the key has not been seen yet.
    var templateCodename: String? = null
    var name: String? = null
    var translatedCodenames: Map<String, String>? = null
    var originalName: String? = null
    var pageCodename: String? = null
    var seoTitle: String? = null
    var seoDescription: String? = null
    var seoKeywords: String? = null
    var seoImageUrl: String? = null
    var robotTags: String? = null
    var parameters: Map<String, String>? = null
    var isInMenu: Boolean? = null
    var isInMorePage: Boolean? = null
    var isInContextMenu: Boolean? = null
    var visibilityForUser: SectionTarget? = null
    var collectionCodename: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // A required key present with an explicit null fails here at once, with the reader's path
        // in the error, instead of being treated as absent.
        0 -> {
            templateCodename = stringAdapter.fromJson(reader)
            if (templateCodename == null) {
                throw Util.unexpectedNull("TemplateCodename", "TemplateCodename", reader)
            }
        }
        1 -> {
            name = stringAdapter.fromJson(reader)
            if (name == null) {
                throw Util.unexpectedNull("Name", "Name", reader)
            }
        }
        2 -> {
            translatedCodenames = mapOfStringStringAdapter.fromJson(reader)
            if (translatedCodenames == null) {
                throw Util.unexpectedNull("TranslatedCodenames", "TranslatedCodenames",
                    reader)
            }
        }
        3 -> {
            originalName = stringAdapter.fromJson(reader)
            if (originalName == null) {
                throw Util.unexpectedNull("OriginalName", "OriginalName", reader)
            }
        }
        // Optional strings treat null and absence alike, both leaving null, so they need no check
        // after the loop.
        4 -> pageCodename = nullableStringAdapter.fromJson(reader)
        5 -> seoTitle = nullableStringAdapter.fromJson(reader)
        6 -> seoDescription = nullableStringAdapter.fromJson(reader)
        7 -> seoKeywords = nullableStringAdapter.fromJson(reader)
        8 -> seoImageUrl = nullableStringAdapter.fromJson(reader)
        9 -> robotTags = nullableStringAdapter.fromJson(reader)
        10 -> parameters = nullableMapOfStringStringAdapter.fromJson(reader)
        11 -> {
            isInMenu = booleanAdapter.fromJson(reader)
            if (isInMenu == null) {
                throw Util.unexpectedNull("IsInMenu", "IsInMenu", reader)
            }
        }
        12 -> {
            isInMorePage = booleanAdapter.fromJson(reader)
            if (isInMorePage == null) {
                throw Util.unexpectedNull("IsInMorePage", "IsInMorePage", reader)
            }
        }
        13 -> {
            isInContextMenu = booleanAdapter.fromJson(reader)
            if (isInContextMenu == null) {
                throw Util.unexpectedNull("IsInContextMenu", "IsInContextMenu", reader)
            }
        }
        14 -> {
            visibilityForUser = sectionTargetAdapter.fromJson(reader)
            if (visibilityForUser == null) {
                throw Util.unexpectedNull("VisibilityForUser", "VisibilityForUser", reader)
            }
        }
        15 -> collectionCodename = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped as well, or the next selectName would be positioned on a
          // value instead of a key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only keys that never appeared can still be null here, since explicit nulls already threw
    // inside the loop; absence is reported as a missing property.
    if (templateCodename == null) {
        throw Util.missingProperty("TemplateCodename", "TemplateCodename", reader)
    }
    if (name == null) {
        throw Util.missingProperty("Name", "Name", reader)
    }
    if (translatedCodenames == null) {
        throw Util.missingProperty("TranslatedCodenames", "TranslatedCodenames", reader)
    }
    if (originalName == null) {
        throw Util.missingProperty("OriginalName", "OriginalName", reader)
    }
    if (isInMenu == null) {
        throw Util.missingProperty("IsInMenu", "IsInMenu", reader)
    }
    if (isInMorePage == null) {
        throw Util.missingProperty("IsInMorePage", "IsInMorePage", reader)
    }
    if (isInContextMenu == null) {
        throw Util.missingProperty("IsInContextMenu", "IsInContextMenu", reader)
    }
    if (visibilityForUser == null) {
        throw Util.missingProperty("VisibilityForUser", "VisibilityForUser", reader)
    }
    return PlatformPagesConfigItems(
        templateCodename = templateCodename,
        name = name,
        translatedCodenames = translatedCodenames,
        originalName = originalName,
        pageCodename = pageCodename,
        seoTitle = seoTitle,
        seoDescription = seoDescription,
        seoKeywords = seoKeywords,
        seoImageUrl = seoImageUrl,
        robotTags = robotTags,
        parameters = parameters,
        isInMenu = isInMenu,
        isInMorePage = isInMorePage,
        isInContextMenu = isInContextMenu,
        visibilityForUser = visibilityForUser,
        collectionCodename = collectionCodename
    )
  }

  override fun toJson(writer: JsonWriter, value_: PlatformPagesConfigItems?) {
    // Callers that may hold a null value wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("TemplateCodename")
    stringAdapter.toJson(writer, value_.templateCodename)
    writer.name("Name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("TranslatedCodenames")
    mapOfStringStringAdapter.toJson(writer, value_.translatedCodenames)
    writer.name("OriginalName")
    stringAdapter.toJson(writer, value_.originalName)
    writer.name("PageCodename")
    // Optional properties are always written; whether a null one keeps its key depends on the
    // writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.pageCodename)
    writer.name("SeoTitle")
    nullableStringAdapter.toJson(writer, value_.seoTitle)
    writer.name("SeoDescription")
    nullableStringAdapter.toJson(writer, value_.seoDescription)
    writer.name("SeoKeywords")
    nullableStringAdapter.toJson(writer, value_.seoKeywords)
    writer.name("SeoImageUrl")
    nullableStringAdapter.toJson(writer, value_.seoImageUrl)
    writer.name("RobotTags")
    nullableStringAdapter.toJson(writer, value_.robotTags)
    writer.name("Parameters")
    nullableMapOfStringStringAdapter.toJson(writer, value_.parameters)
    writer.name("IsInMenu")
    booleanAdapter.toJson(writer, value_.isInMenu)
    writer.name("IsInMorePage")
    booleanAdapter.toJson(writer, value_.isInMorePage)
    writer.name("IsInContextMenu")
    booleanAdapter.toJson(writer, value_.isInContextMenu)
    writer.name("VisibilityForUser")
    sectionTargetAdapter.toJson(writer, value_.visibilityForUser)
    writer.name("CollectionCodename")
    nullableStringAdapter.toJson(writer, value_.collectionCodename)
    writer.endObject()
  }
}
