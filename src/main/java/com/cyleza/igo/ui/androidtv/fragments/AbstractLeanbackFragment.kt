package com.cyleza.igo.ui.androidtv.fragments

import androidx.leanback.app.RowsWithPreviewSupportFragment

/**
 * Base of the leanback row pages: the rows with the preview panel, background image and spinner
 * of RowsWithPreviewSupportFragment.
 */
abstract class AbstractLeanbackFragment : RowsWithPreviewSupportFragment()
