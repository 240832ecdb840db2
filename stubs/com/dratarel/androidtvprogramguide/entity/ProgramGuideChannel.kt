// Part of the stand-in for the program-guide library (not served), written from the app's
// callers: one row of the guide.
package com.dratarel.androidtvprogramguide.entity

import android.text.Spanned

interface ProgramGuideChannel {
    val id: String
    val name: Spanned?
    val imageUrl: String?
}
