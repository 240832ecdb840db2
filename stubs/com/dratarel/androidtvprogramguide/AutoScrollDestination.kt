// Part of the stand-in for the program-guide library com.dratarel.androidtvprogramguide (not
// served; only its BuildConfig is in the tree), written from the app's callers: where the time
// window goes when a day's data is set.
package com.dratarel.androidtvprogramguide

enum class AutoScrollDestination { Beginning, End }
