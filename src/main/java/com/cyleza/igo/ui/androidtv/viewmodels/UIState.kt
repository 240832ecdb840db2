/*
 * Lists the UI states of the Android TV app as a closed set. Each state carries the fragment
 * destination ids that show it. States that need no data are singletons. Pin, Info and Error also
 * implement fragment state interfaces, so their fragments read the message, button texts and
 * listener straight from the state.
 */
package com.cyleza.igo.ui.androidtv.viewmodels

import com.cyleza.igo.ui.androidtv.fragments.BottomDialogFragment
import com.cyleza.igo.ui.androidtv.fragments.PinFragment
import com.cyleza.igo.utils.LogInMethod

/*
UI states of the app; each state lists the ids of the fragment destinations it shows.
*/

sealed class UIState(val fragmentDestinationIds: List<String>) {
    object Maintenance : UIState(listOf("maintenance_fragment")) // no data needed
    /**
     * The empty list means no fragment destination is named for this state; Updating has the same.
     */
    data class AppUpdate(val forced: Boolean) : UIState(emptyList())
    /**
     * Both login destinations are listed whatever loginMethod holds.
     */
    data class Login(val loginMethod: LogInMethod) :
        UIState(listOf("log_in_with_credentials_fragment", "log_in_with_code_fragment"))

    object LandingPage : UIState(listOf("landing_page_fragment")) // no data needed
    object Normal : UIState(listOf("main_fragment")) // no data needed, just a main state
    object Agreements : UIState(listOf("agreements_fragment")) // no data needed
    object Updating : UIState(emptyList()) // no data needed
    /**
     * This is a plain class, not a data class, so equality is by identity: two Pin states with the
     * same fields are not equal.
     */
    class Pin(
        override val message: String,
        override val showNextChannelButton: Boolean,
        override val pinFragmentSelectListener: PinFragment.IPinFragmentSelectListener
    ) : UIState(listOf("pin_fragment")), PinFragment.IStatePinFragment

    class Info(
        override val title: String,
        override val message: CharSequence,
        override val positiveActionText: String?,
        override val negativeActionText: String?,
        override val actionSelectListener: BottomDialogFragment.BottomDialogSelectListener?
    ) : UIState(listOf("dialog_bottom_fragment")), BottomDialogFragment.IStateBottomDialog

    /**
     * Only recoverable is added beyond IStateBottomDialog, and this state uses error_fragment
     * rather than Info's destination.
     */
    class Error(
        override val title: String,
        override val message: String,
        override val positiveActionText: String?,
        override val negativeActionText: String?,
        override val actionSelectListener: BottomDialogFragment.BottomDialogSelectListener?,
        val recoverable: Boolean
    ) : UIState(listOf("error_fragment")), BottomDialogFragment.IStateBottomDialog

    /**
     * For an object whose name is like com.cyleza.igo.ui.androidtv.viewmodels.UIState$Pin, the
     * text after the first $ gives UIState.Pin. This override isn't final, so the data classes
     * AppUpdate and Login still generate their own toString with their fields.
     */
    override fun toString(): String {
        return javaClass.name.substringAfter("$")
            .let { "UIState.$it" }
    }
}
