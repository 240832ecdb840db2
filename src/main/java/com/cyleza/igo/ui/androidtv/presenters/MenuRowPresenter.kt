/*
 * Renders one header row of a Leanback menu from a PageRow whose header item is a PageHeaderItem.
 * Each row shows the page's text and an optional single-character icon, with a second copy of the
 * icon for when the menu is hidden. The holder keeps these text views and the parent
 * VerticalGridView, which is used to find the grid's selected row. Holders start at select level 0
 * and are reset to it on unbind. Each change of select level then recolours the row depending on
 * whether it is the selected one.
 */
package com.cyleza.igo.ui.androidtv.presenters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.PageRow
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.RowHeaderPresenter
import androidx.leanback.widget.VerticalGridView
import com.cyleza.igo.ui.androidtv.R
import com.cyleza.igo.ui.androidtv.databinding.MenuRowBinding
import com.cyleza.igo.ui.androidtv.fragments.PageHeaderItem
import com.cyleza.igo.utils.ResourceUtils

class MenuRowPresenter  : RowHeaderPresenter() {


    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = MenuRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // The parent is cast to VerticalGridView, so inflating this row into any other kind of
        // parent throws ClassCastException.
        var viewHolder =
            ViewHolder(binding, parent as VerticalGridView)

        setSelectLevel(viewHolder, 0.0f)
        return viewHolder
    }

    override fun onBindViewHolder(
        viewHolder: Presenter.ViewHolder,
        item: Any?
    ) {
        // Throws ClassCastException unless item is a PageRow whose headerItem is a PageHeaderItem.
        val pageItem = ((item as PageRow).headerItem as PageHeaderItem).page
        val holder = viewHolder as ViewHolder
        holder.label.text = pageItem.text
        // An iconUnicode of 0 or below shows no icon. A positive code becomes a single character
        // through toChar, e.g. 65 gives "A".
        holder.icon.text =
            if (pageItem.iconUnicode > 0) pageItem.iconUnicode.toChar().toString() else ""
        holder.iconWhenMenuHidden.text = holder.icon.text
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {
        setSelectLevel(viewHolder as ViewHolder, 0.0f)
    }

    override fun onSelectLevelChanged(holder: RowHeaderPresenter.ViewHolder?) {

        var viewHolder = holder as ViewHolder

        //
        // post to set text color.
        //
        viewHolder.verticalGridView.postDelayed({

            // Runs 100 ms later on the grid, so the colour follows the grid's selection at that
            // moment rather than when the level changed.
            val textColor: Int
            var icon = viewHolder.icon
            var holderWithFocusChanged =
                viewHolder.verticalGridView.findViewHolderForAdapterPosition(
                    viewHolder.verticalGridView.getSelectedPosition()
                )

            var textView = holderWithFocusChanged?.itemView?.findViewById<TextView>(R.id.icon)

            // Reference comparison: the views match only when this holder is the row at the
            // selected position. If no holder is laid out there, textView is null and the
            // unselected colour is used.
            if (icon == textView) {
                textColor = ResourceUtils.getColor(viewHolder.view.context,R.attr.menuItemSelectedColor)
            } else {
                textColor = ResourceUtils.getColor(viewHolder.view.context,R.attr.menuItemUnselectedColor)
            }

            viewHolder.icon.setTextColor(textColor)
            viewHolder.label.setTextColor(textColor)
            viewHolder.iconWhenMenuHidden.setTextColor(textColor)

        }, 100)
    }


    class ViewHolder(binding: MenuRowBinding, verticalGridView: VerticalGridView) : RowHeaderPresenter.ViewHolder(
        binding.root
    ) {
        val icon: TextView = binding.icon
        val iconWhenMenuHidden: TextView = binding.iconWhenMenuHidden
        val label: TextView = binding.label
        val verticalGridView: VerticalGridView  = verticalGridView
    }
}
