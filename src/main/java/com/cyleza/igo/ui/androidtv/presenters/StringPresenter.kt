/*
 * Shows any item as a focusable TextView holding the item's toString() value. Binding only sets
 * that text, and unbinding leaves it in place until the next bind replaces it.
 */
package com.cyleza.igo.ui.androidtv.presenters

import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.Presenter

/**
 * The StringPresenter renders a String object.
 */
class StringPresenter : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {

        val textView = TextView(parent.context)
        textView.isFocusable = true
        textView.isFocusableInTouchMode = true

        return ViewHolder(textView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        (viewHolder.view as TextView).text = item.toString()
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        /* no op */
    }

}
