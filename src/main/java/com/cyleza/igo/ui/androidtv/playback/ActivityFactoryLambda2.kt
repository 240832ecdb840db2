/*
 * Yields the hosting activity's default view model factory; throws when the fragment has no
 * activity.
 */
package com.cyleza.igo.ui.androidtv.playback

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryLambda2(
    private val fragment: Fragment
    ) : () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
