package com.cyleza.igo.ui.androidtv.fragments

import androidx.leanback.widget.Action
import androidx.leanback.widget.DiffCallback

/**
 * Every asset action has id -1, so an action is the same item only as the same instance; its
 * label decides whether it is rebound.
 */
class ActionDiffCallback : DiffCallback<Action>() {
    override fun areItemsTheSame(oldItem: Action, newItem: Action): Boolean = oldItem === newItem

    override fun areContentsTheSame(oldItem: Action, newItem: Action): Boolean =
        oldItem.label1 == newItem.label1
}
