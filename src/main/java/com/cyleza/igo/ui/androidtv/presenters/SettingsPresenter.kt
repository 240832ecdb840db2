/*
 * Creates settings cards from a view binding and fills them from SettingsFragment.SettingItem
 * values. The icon and title are both strings looked up through ResourceUtils, so the icon is
 * drawn as text. Unbinding only clears the view's focus listener.
 */
package com.cyleza.igo.ui.androidtv.presenters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.ImageCardView
import androidx.leanback.widget.Presenter
import com.cyleza.igo.ui.androidtv.databinding.SettingsCardViewBinding
import com.cyleza.igo.ui.androidtv.fragments.SettingsFragment
import com.cyleza.igo.utils.ResourceUtils

/**
 * The SettingsPresenter renders a SettingsFragment.SettingItem as a card with an icon, a title and an optional description.
 */
class SettingsPresenter : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val cardView = ImageCardView(parent.context)
        cardView.isFocusable = true
        cardView.isFocusableInTouchMode = true

        val binding = SettingsCardViewBinding.inflate(LayoutInflater.from(parent.context), cardView, false)

        return SettingViewHolder(binding)
    }

    /**
     * Throws ClassCastException unless vh is a SettingViewHolder and item is a SettingItem.
     */
    override fun onBindViewHolder(vh: ViewHolder?, item: Any?) {
        val holder = vh as SettingViewHolder
        val settingsItem = item as SettingsFragment.SettingItem
        // Uses the view's own context with the item's iconResourceId and titleKey.
        holder.icon.text = ResourceUtils.getString(holder.view.context,settingsItem.iconResourceId)
        holder.title.text= ResourceUtils.getString(holder.view.context,settingsItem.titleKey)

        // A null description clears the description view's text.
        holder.description.text = settingsItem.description ?: ""

    }

    /**
     * Removes any focus-change listener from the holder's view before the view is reused for
     * another item.
     */
    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
        val cardView = (viewHolder as SettingViewHolder).view
        cardView.onFocusChangeListener = null
    }

    /**
     * Keeps the binding's three text views so each bind sets them directly.
     */
    class SettingViewHolder(binding: SettingsCardViewBinding) : ViewHolder(binding.root) {

        val icon: TextView = binding.icon
        val title: TextView = binding.title
        val description: TextView = binding.description
    }
}
