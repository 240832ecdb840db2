// Part of the stand-in for the program-guide library (not served), written from the app's
// callers.
package com.dratarel.androidtvprogramguide.util

object ProgramGuideUtil {
    /** True while channels are being appended to the grid; selections made meanwhile are ignored. */
    @JvmStatic
    var isAddingNewData = false
}
