// Part of the stand-in for the program-guide library (not served), written from the app's
// callers: one choice of the day or time-of-day filter.
package com.dratarel.androidtvprogramguide.util

class FilterOption(
    val displayTitle: String,
    val index: Int,
    var isDefaultValue: Boolean,
)
