package com.cyleza.igo.ui.androidtv.fragments

import android.os.Bundle

import androidx.leanback.app.RowsWithPreviewSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter

/**
 * Rows fragment without any content; reports itself ready right away.
 */
class EmptyFragment: RowsWithPreviewSupportFragment() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // An empty adapter still has to be set for the rows fragment to work.
    adapter = ArrayObjectAdapter()
    // Report ready at once so the host does not wait for rows that never come.
    mainFragmentAdapter.fragmentHost.notifyDataReady(mainFragmentAdapter)
  }
}
