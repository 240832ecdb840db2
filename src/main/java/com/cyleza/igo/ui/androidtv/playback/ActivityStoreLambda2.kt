/*
 * Yields the hosting activity's view model store; throws when the fragment is not attached.
 */
package com.cyleza.igo.ui.androidtv.playback

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreLambda2(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
