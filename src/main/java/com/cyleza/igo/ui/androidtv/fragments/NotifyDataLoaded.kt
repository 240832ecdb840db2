/*
 * Hides the spinner and tells the fragment host that its data is ready.
 */
package com.cyleza.igo.ui.androidtv.fragments

fun ListOfListsFragment.notifyDataLoaded() {
    setSpinnerVisibility(false)
    mainFragmentAdapter.fragmentHost.notifyDataReady(mainFragmentAdapter)
}
