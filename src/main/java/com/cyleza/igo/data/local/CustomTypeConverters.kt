/*
 * Converts values that Room cannot store directly into column values and back: Uri to String,
 * LocalDateTime to epoch milliseconds in UTC, and lists of strings, media tracks, time markers and
 * categories to JSON text through one Gson instance. The database uses each pair through its
 * @TypeConverters registration, so the two functions of a pair must stay inverse to each other.
 */
package com.cyleza.igo.data.local

import android.net.Uri
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cyleza.igo.data.model.Category
import com.cyleza.igo.data.model.MediaTrack
import com.cyleza.igo.data.model.TimeMarker
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset

class CustomTypeConverters {

    private val gson = Gson()

    @TypeConverter
    fun uriToString(value: Uri?): String? = value?.toString()

    @TypeConverter
    fun stringToUri(value: String?): Uri? = value?.let { Uri.parse(it) }

    /**
     * The anonymous TypeToken subclass keeps the List<String> element type, which erasure would
     * otherwise drop, so Gson builds a list of strings rather than untyped objects.
     */
    @TypeConverter
    fun stringToStringList(value: String?): List<String>? =
        value?.let { gson.fromJson(it, object : TypeToken<List<String>>() {}.type) }

    @TypeConverter
    fun stringListToString(value: List<String>?): String? = value?.let { gson.toJson(it) }

    @TypeConverter
    fun fromTimestamp(value: Long?): LocalDateTime? {
        return value?.let {
            LocalDateTime.ofInstant(
                Instant.ofEpochMilli(it),
                ZoneOffset.UTC
            )
        }
    }

    @TypeConverter
    fun dateToTimestamp(date: LocalDateTime?): Long? {
        // Reads the date-time as UTC, the same offset fromTimestamp uses, so a round trip returns
        // the same value except for nanoseconds below a millisecond. For example, 1970-01-01T00:00
        // becomes 0, and 0 comes back as 1970-01-01T00:00.
        val instant = date?.atZone(ZoneOffset.UTC)?.toInstant()
        return instant?.toEpochMilli()
    }

    @TypeConverter
    fun mediaTrackListToString(value: List<MediaTrack>?): String? = value?.let { gson.toJson(it) }

    @TypeConverter
    fun stringToMediaTrackList(value: String?): List<MediaTrack>? =
        gson.fromJson(value, object : TypeToken<List<MediaTrack>>() {}.type)

    @TypeConverter
    fun timeMarkerListToString(value: List<TimeMarker>?): String? = value?.let { gson.toJson(it) }

    @TypeConverter
    fun stringToTimeMarkerList(value: String?): List<TimeMarker>? =
        gson.fromJson(value, object : TypeToken<List<TimeMarker>>() {}.type)

    @TypeConverter
    fun categoriesToString(value: List<Category>?): String? = value?.let { gson.toJson(it) }

    @TypeConverter
    fun stringToCategories(value: String?): List<Category>? =
        gson.fromJson(value, object : TypeToken<List<Category>>() {}.type)

}
