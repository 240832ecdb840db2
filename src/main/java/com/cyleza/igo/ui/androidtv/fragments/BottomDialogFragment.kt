/*
 * Shows a bottom dialog whose title, message and up to two buttons come from the currentUIState of
 * the activity-scoped UIStateViewModel, which must implement IStateBottomDialog. A button appears
 * only when its text is non-null. Pressing it calls the state's listener and then pops the back
 * stack of the fragment_container nav controller. If the current state is not a dialog state, the
 * fragment pops itself at once. After detaching, it asks MainActivity to check its current
 * fragment state.
 */
package com.cyleza.igo.ui.androidtv.fragments

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import com.cyleza.igo.ui.androidtv.MainActivity
import com.cyleza.igo.ui.androidtv.R
import com.cyleza.igo.ui.androidtv.viewmodels.UIStateViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BottomDialogFragment: Hilt_BottomDialogFragment() {

    /**
     * Scoping the view model to the activity lets the state set by the screen that opened the
     * dialog be read here.
     */
    val uiStateViewModel by activityViewModels<UIStateViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The transparent window background means only the inflated layout is drawn. This step is
        // skipped when there is no dialog window yet.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.fragment_bottom_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val positive = view.findViewById<Button>(R.id.buttonPositive)
        val negative = view.findViewById<Button>(R.id.buttonNegative)
        val titleTv = view.findViewById<TextView>(R.id.dialogTitle)
        val messageTv = view.findViewById<TextView>(R.id.dialogMessage)

        // Both buttons start hidden but still take up layout space. Only the ones with text are
        // shown below.
        positive.visibility = View.INVISIBLE
        negative.visibility = View.INVISIBLE

        val uiState = uiStateViewModel.currentUIState
        val stateDialog = uiState as? IStateBottomDialog
        // The pop is only requested and this method keeps running. With a null state the title is
        // hidden, the message is set to null and no button is shown.
        if (stateDialog == null) {
            activity?.let {
                Navigation.findNavController(it, R.id.fragment_container)
                    .popBackStack()
            }
        }

        val title = stateDialog?.title
        if (title.isNullOrBlank()) {
            titleTv.visibility = View.GONE
            ((messageTv.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                // LayoutParams margins are in pixels, so the message sits 45 px below the top when
                // there is no title.
                it.topMargin = 45
            })
        } else {
            titleTv.text = title
        }
        messageTv.text = stateDialog?.message

        stateDialog?.positiveActionText?.let { posText ->
            positive.text = posText
            positive.setOnClickListener {
                // The listener runs before the dialog is dismissed. If the listener is null, the
                // button only closes the dialog.
                stateDialog.actionSelectListener?.positiveButtonClicked()
                activity?.let {
                    Navigation.findNavController(it, R.id.fragment_container)
                        .popBackStack()
                }
            }
            positive.visibility = View.VISIBLE
            // Focus goes to the positive button for D-pad users. When only the negative button
            // exists, no focus is requested here.
            positive.requestFocus()
        }

        stateDialog?.negativeActionText?.let { negText ->
            negative.text = negText
            negative.setOnClickListener {
                stateDialog.actionSelectListener?.negativeButtonClicked()
                activity?.let {
                    Navigation.findNavController(it, R.id.fragment_container)
                        .popBackStack()
                }
            }
            negative.visibility = View.VISIBLE
        }

        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Dialog styling comes from BottomDialogTheme.
     */
    override fun getTheme(): Int {
        return R.style.BottomDialogTheme
    }

    override fun onDetach() {
        super.onDetach()
        (activity as? MainActivity)?.verifyCurrentFragmentState()
    }

    /**
     * Called by the dialog just before it pops itself, once for whichever button was pressed.
     */
    interface BottomDialogSelectListener {
        fun positiveButtonClicked()
        fun negativeButtonClicked()
    }

    /**
     * The contract a UI state must meet to be shown here. A null action text leaves that button
     * hidden.
     */
    interface IStateBottomDialog {
        val title: String?
        val message: CharSequence?
        val positiveActionText: String?
        val negativeActionText: String?
        val actionSelectListener: BottomDialogSelectListener?
    }
}
