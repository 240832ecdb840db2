/*
 * Extends the leanback headers fragment so each header row's icon_when_menu_hidden view is visible
 * while headers are disabled and hidden while they are enabled. setHeadersEnabled fades the icons
 * of all rows currently attached over the leanback headers transition duration. Rows attached
 * later get the matching alpha at once, without animation, through a hierarchy listener set in
 * onViewCreated. The listener reads the enabled flag, which the parent keeps private, through
 * reflection.
 */
package androidx.leanback.app

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.cyleza.igo.ui.androidtv.R
import com.cyleza.igo.ui.androidtv.utils.getField
import com.cyleza.igo.utils.ResourceUtils

class MenuFragment : HeadersSupportFragment() {
    // Read via reflection, the parent class keeps this state private.
    val headersEnabled: Boolean
        get() = getField("mHeadersEnabled") as Boolean

    override fun setHeadersEnabled(enabled: Boolean) {
        super.setHeadersEnabled(enabled)

        // Keeps every row visible whatever the enabled state, so the icons inside the rows can
        // still be seen while headers are disabled.
        verticalGridView.setChildrenVisibility(View.VISIBLE)
        updateVisibilityOfIconsForMenuInHiddenState(!enabled)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        verticalGridView.setOnHierarchyChangeListener(object :
            ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View) {

                val iconTextView: TextView = child.findViewById(R.id.icon_when_menu_hidden)
                // For example, a row added while headersEnabled is false gets alpha 1 immediately.
                iconTextView.alpha = if (headersEnabled) 0f else 1f
            }

            override fun onChildViewRemoved(parent: View?, child: View?) {}
        })
    }

    private fun updateVisibilityOfIconsForMenuInHiddenState(showIcons: Boolean) {
        val verticalGridView = verticalGridView
        val childCount = verticalGridView.childCount

        for (i in 0 until childCount) {
            val iconTextView: TextView =
                verticalGridView.getChildAt(i).findViewById(R.id.icon_when_menu_hidden)

            // The start alpha is the opposite of the target, so with showIcons true the icon jumps
            // to 0 and then fades to 1, restarting any fade already running.
            iconTextView.alpha = if (showIcons) 0f else 1f

            iconTextView.animate()
                .setInterpolator(LinearInterpolator())
                .setDuration(
                    ResourceUtils.getInteger(
                        requireContext(),
                        R.integer.lb_browse_headers_transition_duration
                    ).toLong()
                )
                .alpha(if (showIcons) 1f else 0f)
                .start()
        }
    }
}
