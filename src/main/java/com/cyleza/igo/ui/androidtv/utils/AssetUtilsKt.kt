/*
 * Builds the display strings and image URIs that the TV screens show for an Asset. The four public
 * metadata builders all pass a fixed set of switches to one private formatMetadata. formatMetadata
 * joins the chosen sections with a bullet separator, using the shared day, date and time helpers
 * and the series, country and category formatters. Dates and times either follow deviceLocale or
 * use a fixed day.month and 24-hour pattern, chosen by the useLocale flag that callers take from
 * settings. The image helpers each parse a URL field and pass the Uri to resize with the requested
 * size.
 */
package com.cyleza.igo.ui.androidtv.utils

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.data.model.Category
import com.cyleza.igo.data.model.extensions.isBeforePremiere
import com.cyleza.igo.data.model.extensions.isBroadcast
import com.cyleza.igo.ui.androidtv.R
import com.cyleza.igo.utils.ResourceUtils
import com.cyleza.igo.utils.Settings
import com.cyleza.igo.utils.uppercaseFirstChar
import java.time.LocalDateTime
import java.time.chrono.IsoChronology
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.FormatStyle
import java.util.Locale

/**
 * Read once, when this file's class is initialised, from the system configuration rather than from
 * any Context. It falls back to Locale.getDefault() when the locale list has no first entry.
 */
private val deviceLocale = Resources.getSystem().configuration.locales[0] ?: Locale.getDefault()

/**
 * When prefixWithSeries is set, the short series form is placed before the title. If both the
 * title and the prefix are null, the result starts from an empty string and can be just the
 * subtitle part, or "".
 */
fun Asset.formatTitle(context: Context, prefixWithSeries: Boolean = false): String {
    val prefix = if (prefixWithSeries) formatSeries(context, false) else null

    val title = if (title != null) when (prefix) {
        null -> title
        else -> "$prefix\u00A0\u2219\u00A0$title"
    } else prefix ?: ""

    val result = StringBuilder(title)

    if (subtitle != null) {
        // This separator has an ordinary space after the bullet, unlike the title separator, which
        // uses non-breaking spaces on both sides.
        result.append("\u00A0\u2219 $subtitle")
    }
    return result.toString()
}

/**
 * Maps only the five listed ageRating values to their codes. Any other value, including null,
 * yields null.
 */
fun Asset.formatAgeRating(): String? = when (ageRating) {
    0 -> "0"
    8 -> "1"
    12 -> "2"
    16 -> "6"
    18 -> "8"
    else -> null
}

/**
 * Argument order follows formatMetadata's parameters. This builder turns on premiere, original
 * title, year, countries, categories, series, duration, audio and subtitles, plus the caller's
 * geolocation, blackout and PPV flags. It leaves out broadcast on channel, broadcast time and
 * availability.
 */
fun Asset.formatDetailsMetadata(
    context: Context,
    settings: Settings,
    currentTime: LocalDateTime?,
    includeGeolocationMessage: Boolean,
    includeBlackoutMessage: Boolean,
    includePpvContentMessage: Boolean,
    includePpvContentBoughtMessage: Boolean
) =
    formatMetadata(
        context,
        settings,
        currentTime,
        includeGeolocationMessage,
        includeBlackoutMessage,
        false,
        includePpvContentMessage,
        includePpvContentBoughtMessage,
        true,
        true,
        true,
        true,
        true,
        true,
        true,
        false,
        false,
        true,
        true
    )

/**
 * Passes a null currentTime. The premiere section needs a time, so it never appears here even
 * though its flag is true. The output has original title, year, countries, categories, series and
 * duration.
 */
fun Asset.formatPlayerMetadata(context: Context, settings: Settings) =
    formatMetadata(
        context,
        settings,
        null,
        false,
        false,
        false,
        false,
        false,
        true,
        true,
        true,
        true,
        true,
        true,
        true,
        false,
        false,
        false,
        false
    )

/**
 * Turns on original title, year, categories, series, broadcast time and availability. Broadcast
 * time applies to Prg assets and availability to all other types, so only one of the two can show.
 */
fun Asset.formatPreviewMetadata(context: Context, settings: Settings, currentTime: LocalDateTime) =
    formatMetadata(
        context,
        settings,
        currentTime,
        false,
        false,
        false,
        false,
        false,
        false,
        true,
        true,
        false,
        true,
        true,
        false,
        true,
        true,
        false,
        false
    )

/**
 * Unlike the other builders, this one takes the asset as a parameter and lets currentTime default
 * to null. In that case the broadcast-on-channel section is skipped, leaving year, countries,
 * categories, series and duration.
 */
fun formatBannerMetadata(
    asset: Asset,
    context: Context,
    settings: Settings,
    currentTime: LocalDateTime? = null
) =
    asset.formatMetadata(
        context,
        settings,
        currentTime,
        false,
        false,
        true,
        false,
        false,
        false,
        false,
        true,
        true,
        true,
        true,
        true,
        false,
        false,
        false,
        false
    )

/**
 * Each section ends with a three-character separator: non-breaking space, bullet, then a space or
 * non-breaking space. This lets the final dropLast(3) strip the trailing one. Sections appear in a
 * fixed order, whatever the flag order at the call site.
 */
private fun Asset.formatMetadata(
    context: Context,
    settings: Settings,
    currentTime: LocalDateTime? = null,
    includeGeolocationMessage: Boolean,
    includeBlackoutMessage: Boolean,
    includeBroadcastOnChannel: Boolean,
    includePpvContentMessage: Boolean,
    includePpvContentBoughtMessage: Boolean,
    includePremiereDate: Boolean,
    includeOriginalTitle: Boolean,
    includeYear: Boolean,
    includeCountries: Boolean,
    includeCategories: Boolean,
    includeSeries: Boolean,
    includeDuration: Boolean,
    includeBroadcast: Boolean,
    includeAvailability: Boolean,
    includeAudioLanguages: Boolean,
    includeSubtitlesLanguages: Boolean
): String? {
    val information = StringBuilder()
    // The else-if chain shows at most one status message. Geolocation wins over blackout, which
    // wins over PPV, which wins over PPV bought.
    if (includeGeolocationMessage) {
        information.append(ResourceUtils.getString(context, "atv.geofencingAssetText"))
        information.append("\u00A0\u2219\u00A0")
    } else if (includeBlackoutMessage) {
        information.append(ResourceUtils.getString(context, "atv.channelIsBlackouted"))
        information.append("\u00A0\u2219\u00A0")
    } else if (includePpvContentMessage) {
        information.append(ResourceUtils.getString(context, "atv.ppvContentInfo"))
        information.append("\u00A0\u2219\u00A0")
    } else if (includePpvContentBoughtMessage) {
        information.append(ResourceUtils.getString(context, "atv.ppvContentInfoBought"))
        information.append("\u00A0\u2219\u00A0")
    }
    // Applies only to Prg assets, and only when a current time is known. The day part is left out
    // while the programme is on air, so only the time range shows then.
    if (includeBroadcastOnChannel && currentTime != null) when (type) {
        Asset.Type.Prg -> {
            val startTime = formatBroadcastStartTime(settings.dateTimeLocaleFormatting)
            val endTime = formatBroadcastEndTime(settings.dateTimeLocaleFormatting)
            formatBroadcastDay(
                context,
                settings.dateTimeLocaleFormatting,
                currentTime
            )?.let { broadcastDay ->
                if (!isBroadcast(currentTime)) {
                    information.append("$broadcastDay\u00A0")
                }
                // The time range is inside the let, so it is added only when formatBroadcastDay
                // returned a value, which requires broadcastStartTime.
                information.append("$startTime\u00A0-\u00A0$endTime\u00A0")
            }
            // In one-channel mode the channel name is left out, since it would be the same for
            // every programme.
            if (!settings.oneChannelModeEnabled) {
                broadcastChannel?.let {
                    val on = ResourceUtils.getString(context, "atv.on").lowercase()
                    information.append("$on\u00A0$it\u00A0")
                }
            }
            information.append("\u2219 ")
        }
        else -> Unit
    }

    if (includePremiereDate && currentTime != null && isBeforePremiere(currentTime) && premiere != null) {
        information.append(
            "${
                formatPremiereInfo(
                    context,
                    settings.dateTimeLocaleFormatting,
                    currentTime
                )
            }\u00A0\u2219 "
        )
    }
    if (includeOriginalTitle && originalTitle != null) information.append("$originalTitle\u00A0\u2219 ")
    if (includeYear && year != null) information.append("${year?.toInt()}\u00A0\u2219 ")

    if (includeCountries && formatCountries() != null) information.append("${formatCountries()}\u00A0\u2219 ")
    if (includeCategories && formatCategories(context) != null) information.append("${formatCategories(context)}\u00A0\u2219 ")
    if (includeSeries && formatSeries(context) != null) information.append("${formatSeries(context)}\u00A0\u2219 ")

    if (includeDuration && duration != null) {
        // Duration is treated as seconds. For example, 5400 gives hours 1 and minutes 30, so "1h
        // 30min". 1800 gives just "30min", because the hours part is skipped at zero.
        val totalSeconds = duration!!.toInt()
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        if (hours > 0) information.append(String.format("%dh\u00A0", hours))
        information.append(String.format("%dmin\u00A0\u2219 ", minutes))
    }

    when (type) {
        Asset.Type.Prg ->
            if (includeBroadcast) {
                val startTime = formatBroadcastStartTime(settings.dateTimeLocaleFormatting)
                val endTime = formatBroadcastEndTime(settings.dateTimeLocaleFormatting)
                // The Prg time section needs both currentTime and broadcastStartTime. If either is
                // missing, nothing is added, not even a separator.
                currentTime?.let { time ->
                    formatBroadcastDay(context, settings.dateTimeLocaleFormatting, time)?.let {
                        information.append("$it\u00A0$startTime\u00A0-\u00A0$endTime\u00A0\u2219 ")
                    }
                }
            }
        else ->
            if (includeAvailability) {
                formatAvailableTo(context, settings.dateTimeLocaleFormatting)?.let {
                    information.append("$it\u00A0\u2219 ")
                }
            }
    }

    if (includeAudioLanguages && !audioTracks.isNullOrEmpty()) {
        var audioInfo = "${ResourceUtils.getString(context, "atv.audioHeader")}: "
        audioTracks?.forEach {
            if (!it.language.isNullOrBlank()) {
                // Each non-blank language becomes a resource key made from "atv.audio" plus the
                // language passed through uppercaseFirstChar. Tracks with a blank language are
                // skipped.
                audioInfo += "${ResourceUtils.getString(context, "atv.audio" + it.language!!.uppercaseFirstChar())}, "
            }
        }
        // dropLast(2) removes the last ", ". If every language was blank, it removes ": " from the
        // header instead, leaving the header alone.
        information.append("${audioInfo.dropLast(2)}\u00A0\u2219 ")
    }

    if (includeSubtitlesLanguages && !subtitlesTracks.isNullOrEmpty()) {
        var subtitlesInfo = "${ResourceUtils.getString(context, "atv.subtitle")}: "
        subtitlesTracks?.forEach {
            if (!it.language.isNullOrBlank()) {
                // Same scheme as audio, but the key prefix is "atv.subtitles" and the header key
                // is "atv.subtitle".
                subtitlesInfo += "${ResourceUtils.getString(context, "atv.subtitles" + it.language!!.uppercaseFirstChar())}, "
            }
        }
        information.append("${subtitlesInfo.dropLast(2)}\u00A0\u2219 ")
    }

    // Returns null only when no section was written at all.
    return if (information.isEmpty()) null else information.dropLast(3).toString()
}

private fun Asset.formatDay(
    context: Context,
    useLocale: Boolean,
    date: LocalDateTime,
    currentTime: LocalDateTime,
    longFormat: Boolean = true
): String {
    // With longFormat, the date is compared by calendar day against currentTime. Today, yesterday
    // and tomorrow replace the date with a word and a trailing comma. Other days give the weekday
    // resource, for example "atv.monday", then ", " and the short date.
    val currentDate = currentTime.toLocalDate()
    var day = formatDateShort(date, useLocale)
    if (longFormat) {
        val dateDay = date.toLocalDate()
        day = when (dateDay) {
            currentDate ->
                ResourceUtils.getString(context, "atv.today") + ","
            currentDate.minusDays(1) ->
                ResourceUtils.getString(context, "atv.yesterday") + ","
            currentDate.plusDays(1) ->
                ResourceUtils.getString(context, "atv.tomorrow") + ","
            else ->
                "${ResourceUtils.getString(context, "atv." + date.dayOfWeek.name.lowercase())}, $day"
        }
    }
    return day
}

private fun formatDateShort(date: LocalDateTime, useLocale: Boolean) =
    if (useLocale) {
        // Strip the year digits and the separator next to them, at whichever end the year is
        val formatted = date
            .format(DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT).withLocale(deviceLocale))
        // For a short pattern such as "M/d/yy", "3/14/24" loses the trailing digits and then one
        // separator, giving "3/14". For a pattern that starts with "y", the leading digits and the
        // separator after them are dropped instead.
        if (DateTimeFormatterBuilder.getLocalizedDateTimePattern(
                FormatStyle.SHORT, null, IsoChronology.INSTANCE, deviceLocale
            ).startsWith("y")
        ) formatted.dropWhile { it.isDigit() }.drop(1)
        else formatted
            .dropLastWhile { it.isDigit() }
            .dropLast(1)
    } else
        String.format("%d.%02d", date.dayOfMonth, date.monthValue)

/**
 * A null time yields null in both branches. The non-locale form is 24-hour with zero padding, for
 * example 9:05 gives "09:05".
 */
private fun formatTime(time: LocalDateTime?, useLocale: Boolean): String? =
    if (useLocale)
        time?.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withLocale(deviceLocale))
    else
        time?.let { String.format("%02d:%02d", it.hour, it.minute) }

/**
 * Returns null when broadcastStartTime is null. Otherwise it returns the formatDay text for that
 * start.
 */
fun Asset.formatBroadcastDay(
    context: Context,
    useLocale: Boolean,
    currentTime: LocalDateTime,
    longFormat: Boolean = true
) = broadcastStartTime?.let {
    formatDay(
        context,
        useLocale,
        it,
        currentTime,
        longFormat
    )
}

fun Asset.formatBroadcastStartTime(useLocale: Boolean) =
    formatTime(broadcastStartTime, useLocale)

fun Asset.formatBroadcastEndTime(useLocale: Boolean) =
    formatTime(broadcastEndTime, useLocale)

/**
 * Uses the first three letters of the lowercased weekday as the key, for example "atv.fri", then
 * the short date and time of availableTo. Returns null when availableTo is null.
 */
fun Asset.formatAvailableTo(context: Context, useLocale: Boolean) =
    availableTo?.let {
        "${ResourceUtils.getString(context, "atv." + it.dayOfWeek.name.lowercase().take(3))}\u00A0${
            formatDateShort(
                it,
                useLocale
            )
        }\u00A0${formatTime(it, useLocale)}"
    }

/**
 * Combines the premiere label, formatPremiereDay and formatPremiereTime, each separated by a
 * non-breaking space.
 */
fun Asset.formatPremiereInfo(
    context: Context,
    useLocale: Boolean,
    currentTime: LocalDateTime
) = if (premiere != null) {
    val day = formatPremiereDay(context, useLocale, currentTime)
    val time = formatPremiereTime(useLocale)
    ResourceUtils.getString(context, "atv.moviePremiere") + "\u00A0" + day + "\u00A0" + time
} else null

fun Asset.formatPremiereDay(
    context: Context,
    useLocale: Boolean,
    currentTime: LocalDateTime,
    longFormat: Boolean =
        true
) = premiere?.let { formatDay(context, useLocale, it, currentTime, longFormat) }

fun Asset.formatPremiereTime(useLocale: Boolean) =
    formatTime(premiere, useLocale)

/**
 * A limit of -1 means no limit. With a limit, joinToString leaves a trailing ", " before the empty
 * truncation marker, which removeSuffix strips. For example, ["A","B","C"] with limit 2 gives "A,
 * B". An empty list gives "", not null.
 */
fun Asset.formatCountries(limit: Int = -1) = countries?.joinToString(limit = limit, truncated = "")?.removeSuffix(", ")

fun Asset.formatCategories(context: Context, limit: Int = -1): String? {
    // An empty resource array becomes null, which keeps the asset's own category order.
    val sortOrder = ResourceUtils.getStringArray(context, R.array.categories_type_codenames_order).let {
        it.ifEmpty { null }
    }
    var categoriesSortedByType: List<Category>? = if (sortOrder != null) {
        // For each type codename in the configured order, only the first category of that type is
        // kept. Categories whose type is not listed are dropped.
        buildList { sortOrder.forEach { categories?.firstOrNull { category ->  it==category.typeCodename }?.let { category -> add(category) } }  }
    } else {
        categories
    }

    // An empty list becomes null, so no empty string is returned. Truncation works as in
    // formatCountries.
    return categoriesSortedByType?.let {it.ifEmpty { null }}?.joinToString(limit = limit, truncated = "") {it.name }?.removeSuffix(", ")
}

fun Asset.formatSeries(context: Context, longFormat: Boolean = true): String? {
    val season = ResourceUtils.getString(context, "atv.season")
    // Long form puts a non-breaking space after the full word. Short form places the short label
    // directly before the number.
    val season_short = if (longFormat) "$season\u00A0" else ResourceUtils.getString(context, "atv.seasonShort")
    val episode = ResourceUtils.getString(context, "atv.episode")
    val episode_short = if (longFormat) "$episode\u00A0" else ResourceUtils.getString(context, "atv.episodeShort")
    val result = buildString {
        if (seasonNumber != null) {
            append("$season_short$seasonNumber")
        }
        if (episodeNumber != null) {
            // The comma separator goes in only when both numbers exist. With neither number, the
            // empty builder yields null.
            if (seasonNumber != null) {
                append(",\u00A0")
            }
            append("$episode_short$episodeNumber")
        }
    }
    return if (result.isEmpty()) null else result
}

fun background(asset: Asset, width: Int, height: Int) =
    asset.background?.let { Uri.parse(it) }?.resize(width, height)

fun photo(
    asset: Asset,
    width: Int,
    height: Int
) = asset.photo?.let { Uri.parse(it) }?.resize(width, height)

fun poster(asset: Asset, width: Int, height: Int) =
    asset.poster?.let { Uri.parse(it) }?.resize(width, height)

fun logo(asset: Asset, width: Int, height: Int) =
    asset.logo?.let { Uri.parse(it) }?.resize(width, height)

fun titleLogo(asset: Asset, width: Int, height: Int) =
    asset.titleLogo?.let { Uri.parse(it) }?.resize(width, height)

/**
 * Ignored codenames are filtered out first. The image comes from the first remaining category of
 * the requested type, and the result is null if there is none or it has no imageUrl.
 */
fun categoryImage(
    asset: Asset,
    width: Int,
    height: Int,
    typeCodename: String,
    ignoredCategoryCodenames: List<String>
) =
    asset.categories?.filter { !ignoredCategoryCodenames.contains(it.codename) }
        ?.firstOrNull { it.typeCodename == typeCodename }?.imageUrl?.let { Uri.parse(it) }
        ?.resize(width, height)

val Asset.isPlaying: Boolean
    get() = false
