package com.cyleza.igo.ui.androidtv.fragments

/**
 * Not a library stand-in: the two interfaces of the project's own
 * src/main/java/com/cyleza/igo/ui/androidtv/fragments/BottomDialogFragment.kt, copied unchanged,
 * so that UIState builds while that fragment stays out of the build (it calls MainActivity, which
 * is not in yet). Delete this file when BottomDialogFragment.kt comes in.
 */
class BottomDialogFragment {

    interface BottomDialogSelectListener {
        fun positiveButtonClicked()
        fun negativeButtonClicked()
    }

    interface IStateBottomDialog {
        val title: String?
        val message: CharSequence?
        val positiveActionText: String?
        val negativeActionText: String?
        val actionSelectListener: BottomDialogSelectListener?
    }
}
