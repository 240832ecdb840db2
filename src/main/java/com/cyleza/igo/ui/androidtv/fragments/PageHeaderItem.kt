/*
 * Leanback row header built from a Page's id and text, which keeps the Page itself reachable
 * through page.
 */
package com.cyleza.igo.ui.androidtv.fragments

import androidx.leanback.widget.HeaderItem
import com.cyleza.igo.data.model.Page

class PageHeaderItem(val page: Page) : HeaderItem(page.id, page.text)
