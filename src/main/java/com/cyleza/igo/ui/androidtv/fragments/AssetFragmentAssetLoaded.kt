package com.cyleza.igo.ui.androidtv.fragments

import android.view.View

import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.data.model.extensions.normalizeId

internal fun AssetFragment.onAssetLoaded(view: View, asset: Asset) {
    // Stops asset observation so this setup runs only once for the current view.
    assetViewModel.assetLiveData.removeObservers(viewLifecycleOwner)

    // The observer removes itself after the first authentication value arrives.
    userProfileViewModel.isAuthenticated.observe(viewLifecycleOwner) {
        userProfileViewModel.isAuthenticated.removeObservers(viewLifecycleOwner)
    }

    setupUI()

    // Start the postponed enter transition now that the UI is loaded
    view.post {
        startPostponedEnterTransition()
    }

    // Asset has watch episode information, now retrieve the watch progress
    asset.watchEpisodeId?.let {
        // The episode id is normalized before the watch-progress lookup.
        userProfileViewModel.refreshAssetWatchProgress(listOf(normalizeId(it)))
    }
}
