/*
 * Extends the leanback guided-step fragment with a progress spinner and with setters that restyle
 * its inflated layout: background tint, guidance gradient, background image, description text
 * color and title text size. The spinner's root view is bound in onViewCreated to the guided-step
 * background root, so showSpinner and hideSpinner act on that container. Each styling setter looks
 * up views in the current fragment view and returns without effect when there is none, so calls
 * made before the view exists or after it is destroyed do nothing.
 */
package androidx.leanback.app

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyleza.igo.ui.androidtv.R
import com.cyleza.igo.utils.ResourceUtils

open class GuidedStepSupportFragmentEx : GuidedStepSupportFragment() {

    private val progressBarManager = ProgressBarManager()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressBarManager.rootView =
            view.findViewById<ViewGroup>(R.id.guidedstep_background_view_root)
    }

    /**
     * Shows a spinner.
     */
    open fun showSpinner() {
        progressBarManager.show()
    }

    /**
     * Hides a spinner.
     */
    open fun hideSpinner() {
        progressBarManager.hide()
    }


    fun setBackgroundTint(backgroundTintColor: Int) {
        val rootView: View = view ?: return
        // The action panel's background is made transparent first; then the same tint goes on both
        // the action root and the guidance content view.
        rootView.findViewById<View>(R.id.action_fragment_background)
            .setBackgroundColor(
                ResourceUtils.getColor(
                    requireContext(),
                    R.color.colorTransparent
                )
            )
        rootView.findViewById<View>(R.id.action_fragment_root)
            .setBackgroundColor(backgroundTintColor)
        rootView.findViewById<View>(androidx.leanback.R.id.content_fragment)
            .setBackgroundColor(backgroundTintColor)
    }

    fun setGuidanceBackgroundGradient(gradient: Drawable) {
        val rootView: View = view ?: return
        rootView.findViewById<View>(R.id.action_fragment_background)
            .setBackgroundColor(
                ResourceUtils.getColor(
                    requireContext(),
                    R.color.colorTransparent
                )
            )
        // Only the guidance content view gets the gradient; unlike setBackgroundTint, the action
        // root keeps whatever background it had.
        rootView.findViewById<View>(androidx.leanback.R.id.content_fragment)
            .setBackground(gradient)
    }

    fun setBackgroundImage(backgroundImage: Drawable) {
        val rootView: View = view ?: return
        rootView.findViewById<View>(R.id.content_frame).background = backgroundImage
    }

    fun setContentDescriptionTextColor(color: Int) {
        val rootView: View = view ?: return
        // A view that is missing or is not a TextView gives null through as?, and the color change
        // is then skipped.
        val descriptionView =
            rootView.findViewById<View>(androidx.leanback.R.id.guidance_description) as? TextView
        descriptionView?.setTextColor(color)
    }

    fun setTitleTextSize(size: Float) {
        val rootView: View = view ?: return
        val titleView =
            rootView.findViewById<View>(androidx.leanback.R.id.guidance_title) as? TextView
        // Assigning textSize reads the value in scaled pixels (sp), so 20f means 20sp.
        titleView?.textSize = size
    }
}
