/*
 * Declares a single check that a fragment runs on its own UI state.
 */
package com.cyleza.igo.ui.androidtv.fragments

interface IUIStateFragment {
    fun verifySelfUIState()
}
