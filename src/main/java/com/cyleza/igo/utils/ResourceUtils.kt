/*
 * Resolves theme attributes or plain resource IDs into typed values, and looks up strings by ID or
 * by resource name. Each typed getter first tries the id as a theme attribute, following
 * references. If that fails, it treats the id as a direct resource ID. Name-based lookups consult
 * stringOverrides, then the string resource with that name, then fall back to the literal "{key}".
 * stringOverrides must be assigned before those lookups for overrides to take effect.
 */
package com.cyleza.igo.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.annotation.StyleableRes
import androidx.core.content.res.ResourcesCompat
import timber.log.Timber

// Override value that stands for an empty string
private const val EMPTY_STRING_TOKEN = "<*empty*>"

object ResourceUtils {
    /**
     * Maps resource names to replacement text. A value exactly equal to EMPTY_STRING_TOKEN yields
     * an empty string.
     */
    var stringOverrides: Map<String, String> = emptyMap()

    fun getColor(context: Context, @StyleableRes @AttrRes id: Int): Int {
        val typedValue = TypedValue()
        // When the attribute resolves, data is returned as the color int. Otherwise id itself is
        // read as a color resource.
        return if (context.theme.resolveAttribute(id, typedValue, true)) {
            typedValue.data
        } else {
            ResourcesCompat.getColor(context.resources, id, context.theme)
        }
    }

    fun getDrawable(context: Context, @StyleableRes @AttrRes id: Int): Drawable? {
        val typedValue = TypedValue()
        // When resolved, the value's resourceId is loaded, so the attribute must end at a drawable
        // resource.
        return if (context.theme.resolveAttribute(id, typedValue, true)) {
            // Reference usage
            ResourcesCompat.getDrawable(context.resources, typedValue.resourceId, context.theme)
        } else {
            // ID usage
            ResourcesCompat.getDrawable(context.resources, id, context.theme)
        }
    }

    fun getDimensionPixelSize(context: Context, @StyleableRes @AttrRes id: Int): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(id, value, true)) {
            // Reference usage
            context.resources.getDimensionPixelSize(value.resourceId)
        } else {
            // ID usage
            context.resources.getDimensionPixelSize(id)
        }
    }

    fun getBoolean(context: Context, @StyleableRes @AttrRes id: Int): Boolean {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(id, value, true)) {
            // Reference usage
            value.data < 0
        } else {
            // ID usage
            context.resources.getBoolean(id)
        }
    }

    fun getInteger(context: Context, @StyleableRes @AttrRes id: Int): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(id, value, true)) {
            // Reference usage
            value.data
        } else {
            // ID usage
            context.resources.getInteger(id)
        }
    }

    fun getFloat(context: Context, @StyleableRes @AttrRes id: Int): Float {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(id, value, true)) {
            // Reference usage
            value.float
        } else {
            // ID usage
            ResourcesCompat.getFloat(context.resources, id)
        }
    }

    inline fun <reified E : Enum<E>> getEnum(context: Context, @StyleableRes @AttrRes id: Int): E {
        val intValue = getInteger(context, id)
        // Matches by declaration ordinal. single throws if no constant has that ordinal, for
        // example 3 on a two-constant enum, so reordering E changes results.
        return enumValues<E>().single { it.ordinal == intValue }
    }

    fun getStringArray(context: Context, @StringRes id: Int): Array<String> {
        return context.resources.getStringArray(id)
    }

    fun getString(context: Context, @StringRes id: Int): String {
        // An unknown id makes Resources throw rather than return null.
        return context.resources.getString(id)!!
    }

    fun getString(context: Context, @StringRes id: Int, vararg formatArgs: Any?): String {
        return context.resources.getString(id, *formatArgs)!!
    }

    fun getString(context: Context, key: String): String {
        val stringOverride = stringOverrides[key]
        if (stringOverride != null) {
            return stringOverride.handleEmptyString()
        }
        val defaultValue: String
        // getIdentifier returns 0 when the app package has no string resource with that name. That
        // yields a visible placeholder, e.g. key title gives "{title}".
        val id = context.resources.getIdentifier(key, "string", context.packageName)
        defaultValue = if (id != 0) {
            getString(context, id)
        } else "{$key}"
        return defaultValue
    }

    fun getString(context: Context, key: String, vararg formatArgs: Any?): String {
        val stringOverride = stringOverrides[key]
        if (stringOverride != null) {
            // An override is returned as is, without formatArgs applied to it.
            return stringOverride.handleEmptyString()
        }
        val defaultValue: String
        val id = context.resources.getIdentifier(key, "string", context.packageName)
        defaultValue = if (id != 0) {
            getString(context, id, *formatArgs)
        } else "{$key}"
        return defaultValue
    }

    fun getFormattedString(context: Context, key: String, formatArgs: Map<String, String>): String {
        val id = context.resources.getIdentifier(key, "string", context.packageName)
        // Unlike the getString variants, this looks up the resource first and then lets any
        // override replace it. Placeholders are substituted in whichever text wins.
        var defaultValue = if (id != 0) {
            getString(context, id)
        } else "{$key}"
        val stringOverride = stringOverrides[key]
        if (stringOverride != null) {
            defaultValue = stringOverride.handleEmptyString()
        }
        try {
            // Each entry replaces every {key} occurrence. For example, "Hi {name}" with name→Ann
            // becomes "Hi Ann"; placeholders with no matching entry stay untouched.
            for ((replacedString, replacementString) in formatArgs.entries) {
                // Keys go into the pattern unescaped and values are inserted literally; a failure is
                // logged and the text replaced so far is returned.
                defaultValue = defaultValue.replace("\\{$replacedString\\}".toRegex(), Regex.escapeReplacement(replacementString))
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        return defaultValue
    }

    /**
     * Only exact equality with the token maps to empty. Any other text, including text that merely
     * contains the token, is kept.
     */
    private fun String.handleEmptyString() = if (this == EMPTY_STRING_TOKEN) "" else this

}
