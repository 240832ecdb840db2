/*
 * Builds a read-only Leanback service screen that lists application, device, authentication and
 * streaming values as rows of text items. onCreate reads the injected Device and the
 * activity-scoped ConfigurationViewModel settings once. It wraps each group in a ListRow of Item
 * values drawn by ItemPresenter, and hands the rows to the inherited adapter through RowPresenter.
 * onViewCreated then fills in the title and starts a loop that asks the view to redraw every 20 ms
 * until the view lifecycle ends. RowPresenter restyles rows and headers and replaces Leanback's
 * selection dimming with its own alpha rule.
 */
package com.cyleza.igo.ui.androidtv.fragments

import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.RowHeaderView
import androidx.lifecycle.lifecycleScope
import com.cyleza.igo.ui.androidtv.R
import com.cyleza.igo.ui.androidtv.databinding.FragmentServiceBinding
import com.cyleza.igo.ui.androidtv.viewmodels.ConfigurationViewModel
import com.cyleza.igo.utils.Device
import com.cyleza.igo.utils.ResourceUtils
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDateTime
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows service information about the application, the device and the current configuration.
 */
@AndroidEntryPoint
class ServiceFragment : Hilt_ServiceFragment() {
    /**
     * Field-injected by Hilt, so it is already set when onCreate reads it for the device rows.
     */
    @Inject lateinit var device: Device

    /**
     * Scoped to the host activity, so the settings read here come from the same view model
     * instance other fragments of that activity get.
     */
    private val configurationViewModel: ConfigurationViewModel by activityViewModels()

    /**
     * {@inheritDoc}
     */
    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_service
    }

    /**
     * {@inheritDoc}
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Do some basic initialization to the fragment binding
        FragmentServiceBinding.bind(view).apply {
            // The title comes from service_title, with the app name passed as its format argument.
            titleText.text =
                getString(
                    R.string.service_title,
                    getString(R.string.app_name)
                )
        }

        // Periodically forces the view to redraw
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            // This runs for the view lifecycle's scope, not the fragment's lifecycleScope. Only
            // postInvalidate goes through Main.
            while (true) {
                // This while(true) only ends when the lifecycle scope is cancelled
                withContext(Dispatchers.Main) { view.postInvalidate() }
                // A 20 ms pause between redraws gives roughly 50 per second. Because delay
                // suspends, cancelling the view lifecycle scope ends the loop here or inside
                // withContext.
                delay(20) // 50FPS
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Create list of headers and their items
        val rowsAdapter = ArrayList<ListRow>()
        // header and listAdapter are reassigned for each group. Each group gets a fresh
        // ArrayObjectAdapter, so rows never share items.
        var header: HeaderItem?
        var listAdapter: ArrayObjectAdapter

        // Application information
        header = HeaderItem("Application:")
        // Rows appear in the order they are added to rowsAdapter. The whole list is later set on
        // the inherited adapter with a null diff callback.
        listAdapter = ArrayObjectAdapter(ItemPresenter())
        listAdapter.add(Item(label = "Version: ${configurationViewModel.settings.appVersion}"))
        // Masks the installed app's flags with FLAG_DEBUGGABLE. A nonzero result prints TRUE,
        // otherwise FALSE.
        listAdapter.add(Item(label = "DEBUG mode: ${((requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0).formatBoolean()}"))
        listAdapter.add(Item(label = "Build time: ${configurationViewModel.settings.appBuildTime.formatDateTime()}"))
        listAdapter.add(Item(label = "First install time: ${configurationViewModel.settings.appFirstInstallTime.formatDateTime()}"))
        listAdapter.add(Item(label = "Last update time: ${configurationViewModel.settings.appLastUpdateTime.formatDateTime()}"))
        rowsAdapter.add(ListRow(header, listAdapter))

        // Application TAGs
        header = HeaderItem("Application TAG:")
        listAdapter = ArrayObjectAdapter(ItemPresenter())
        // These two are the only focusable items on the screen. IGO is also marked selected, which
        // makes ItemPresenter color it with colorPrimary.
        listAdapter.add(Item(label = "IGO", selected = true, focusable = true))
        listAdapter.add(Item(label = "IVOD", focusable = true))
        rowsAdapter.add(ListRow(header, listAdapter))

        // Application API
        header = HeaderItem("API url:")
        listAdapter = ArrayObjectAdapter(ItemPresenter())
        listAdapter.add(Item(label = configurationViewModel.settings.apiUrl.toString()))
        rowsAdapter.add(ListRow(header, listAdapter))

        // Device information
        header = HeaderItem("Device:")
        listAdapter = ArrayObjectAdapter(ItemPresenter())
        listAdapter.add(Item(label = "Model: ${device.model}"))
        listAdapter.add(Item(label = "OS: ${device.operatingSystem} ${device.operatingSystemVersion}"))
        listAdapter.add(Item(label = "Rooted: ${device.rooted.formatBoolean()}"))
        listAdapter.add(Item(label = "Platform: ${device.platform}"))
        rowsAdapter.add(ListRow(header, listAdapter))

        // Device information
        header = null
        // Paired with the null header above, this makes a second, headerless row that continues
        // the device group.
        listAdapter = ArrayObjectAdapter(ItemPresenter())
        listAdapter.add(Item(label = "Name: ${device.name}"))
        listAdapter.add(Item(label = "ID: ${device.id}"))
        rowsAdapter.add(ListRow(header, listAdapter))

        // Authentication information
        header = HeaderItem("Authentication:")
        listAdapter = ArrayObjectAdapter(ItemPresenter())
        listAdapter.add(Item(label = "Enabled: ${configurationViewModel.settings.isAuthenticationEnabled.formatBoolean()}"))
        listAdapter.add(Item(label = "Required: ${configurationViewModel.settings.isAuthenticationRequired.formatBoolean()}"))
        rowsAdapter.add(ListRow(header, listAdapter))

        // Streaming information
        header = HeaderItem("Streaming:")
        listAdapter = ArrayObjectAdapter(ItemPresenter())
        listAdapter.add(Item(label = "Stream format: ${configurationViewModel.settings.streamFormat}"))
        listAdapter.add(Item(label = "DRM scheme: ${configurationViewModel.settings.drmScheme}"))
        listAdapter.add(Item(label = "CAP secret: ${configurationViewModel.settings.capSecret}"))
        rowsAdapter.add(ListRow(header, listAdapter))

        // Save the new adapter
        adapter = ArrayObjectAdapter(RowPresenter()).also { it.setItems(rowsAdapter, null) }
    }

    /**
     * true becomes "TRUE" and false becomes "FALSE".
     */
    private fun Boolean.formatBoolean(): String {
        return toString().uppercase()
    }

    /**
     * Uses LocalDateTime.toString, which gives ISO-8601 text and leaves out the seconds when they
     * are zero.
     */
    private fun LocalDateTime.formatDateTime(): String {
        return toString()
    }

    /**
     * Plain value object. focusable and selected default to false, so most entries are
     * display-only.
     */
    data class Item(val label: String, val focusable: Boolean = false, val selected: Boolean = false)

    private class RowPresenter : ListRowPresenter() {
        /**
         * {@inheritDoc}
         */
        override fun createRowViewHolder(parent: ViewGroup): androidx.leanback.widget.RowPresenter.ViewHolder {
            // The cast holds because ListRowPresenter builds its own ViewHolder type, and that
            // type exposes gridView for the padding below.
            val rowViewHolder = super.createRowViewHolder(parent) as ListRowPresenter.ViewHolder

            // Increase the height of each row
            rowViewHolder.view.minimumHeight = ROW_HEIGHT
            // Row items have a padding start
            rowViewHolder.gridView.setPadding(ROW_PADDING_LEFT, 0, 0, 0)

            return rowViewHolder
        }

        /**
         * {@inheritDoc}
         */
        override fun onBindRowViewHolder(vh: androidx.leanback.widget.RowPresenter.ViewHolder, item: Any?) {
            // The header dock sits in the container that wraps the row view, so it is looked up
            // from the parent after the superclass binds. The padding and the 16 sp header size
            // are applied again on every bind.
            super.onBindRowViewHolder(vh, item)

            // Increase header start padding
            val rowContainer = (vh.view.parent as View).findViewById<View>(androidx.leanback.R.id.lb_row_container_header_dock)
            rowContainer.setPadding(HEADER_PADDING_LEFT, 0, 0, 0)
            // Increase header text size
            (rowContainer.findViewById<View>(androidx.leanback.R.id.row_header) as RowHeaderView).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
        }

        /**
         * {@inheritDoc}
         */
        override fun applySelectLevelToChild(rowViewHolder: ViewHolder, childView: View?) {
            // Any selectLevel above zero, even a partial one, gives full opacity, while zero gives
            // 0.75. The cast assumes every child is the TextView that ItemPresenter creates.
            super.applySelectLevelToChild(rowViewHolder, childView)
            (childView as TextView).alpha = if (rowViewHolder.selectLevel > 0f) 1f else 0.75f
        }

        /**
         * {@inheritDoc}
         */
        override fun isUsingDefaultListSelectEffect(): Boolean {
            // Returning false turns off Leanback's default dimming, which leaves the alpha rule
            // above as the only selection effect.
            return false
        }

        /**
         * {@inheritDoc}
         */
        override fun onRowViewExpanded(vh: androidx.leanback.widget.RowPresenter.ViewHolder, expanded: Boolean) {
            // no op
        }

        /**
         * {@inheritDoc}
         */
        override fun onRowViewSelected(vh: androidx.leanback.widget.RowPresenter.ViewHolder, selected: Boolean) {
            // no op
        }
    }

    /**
     * Draws each Item as a single 12 sp TextView holding its label.
     */
    private class ItemPresenter : Presenter() {

        /**
         * {@inheritDoc}
         */
        override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
            val textView = TextView(parent.context)
            // Views start out non-focusable, and onBindViewHolder enables focus only for items
            // flagged focusable.
            textView.isFocusable = false
            textView.isFocusableInTouchMode = false
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
            return Presenter.ViewHolder(textView)
        }

        /**
         * {@inheritDoc}
         */
        override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
            val textView = viewHolder.view as TextView
            val listItem = item as Item

            textView.text = listItem.label
            textView.isFocusable = listItem.focusable
            textView.isFocusableInTouchMode = listItem.focusable
            if (listItem.selected) {
                // The color is resolved from the theme attribute colorPrimary through
                // ResourceUtils.
                textView.setTextColor(ResourceUtils.getColor(viewHolder.view.context, R.attr.colorPrimary))
            }
        }

        /**
         * {@inheritDoc}
         */
        override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        }
    }
}

/**
 * These are raw pixel values, because minimumHeight and setPadding take pixels rather than dp.
 */
private const val ROW_HEIGHT = 48

/**
 * Start padding in pixels, applied to the header dock on each bind.
 */
private const val HEADER_PADDING_LEFT = 16

/**
 * Start padding in pixels, applied to each row's grid so the items are inset from the edge.
 */
private const val ROW_PADDING_LEFT = 48
