/*
 * Shows a pay-per-view purchase step for one asset on a leanback guided-step screen, taking the
 * asset id from the navigation arguments. onCreate asks the view model to load data once, and
 * onCreateView subscribes to the view model's asset LiveData. Each emission either jumps straight
 * to playback, when the view model's err reports that no purchase is required, or redraws the
 * title, enables the continue action and loads an icon. The continue action is created disabled in
 * onCreateButtonActions, and refreshDataView relies on that action already existing when it
 * enables it. Clicks are dispatched by action id to go back, start playback or show a details
 * dialog.
 */
package com.cyleza.igo.ui.androidtv.fragments

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import androidx.leanback.widget.GuidedActionsStylist
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.ui.androidtv.R
import com.cyleza.igo.ui.androidtv.playback.PlaybackMode
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PPVPurchaseFragment : Hilt_PPVPurchaseFragment() {
  val viewModel: PPVPurchaseViewModel by viewModels()
  private val navArgs: PPVPurchaseFragmentArgs by navArgs()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Runs only on first creation: after a configuration change the fragment-scoped view model
    // survives and still holds its data, so the load is not repeated.
    if (savedInstanceState == null) {
      viewModel.existsData(getAssetId())
    }
  }

  private fun getAssetId() = navArgs.assetId

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {

    // Observed with the fragment as lifecycle owner, so updates arrive only while it is at least
    // started, and the observer is dropped when it is destroyed.
    viewModel.asset.observe(this) { asset ->
      if(viewModel.err?.noPurchaseRequired == true){
        findNavController().navigateUp()
        val asset = viewModel.asset.value
        // Uses the asset's own playback mode, and falls back to PlaybackMode.Scan when the asset
        // is missing.
        val playbackMode = if (asset == null || viewModel.err?.noPurchaseRequired == false) PlaybackMode.Scan else asset.playbackMode
        findNavController().navigate(PPVPurchaseFragmentDirections.actionToPlayback(getAssetId(), playbackMode))
      } else {
      refreshDataView(asset)
      }
    }

    return super.onCreateView(inflater, container, savedInstanceState)
  }

  override fun onCreateActions(
    actions: MutableList<GuidedAction>,
    savedInstanceState: Bundle?
  ) {
    super.onCreateActions(actions, savedInstanceState)
  }

  override fun onProvideTheme(): Int = R.style.Theme_Igo_PPVPurchase

  override fun onCreateGuidanceStylist(): GuidanceStylist {
    return PPVPurchaseGuidanceStylist()
  }

  override fun onCreateActionsStylist(): GuidedActionsStylist = PPVPurchaseActionsStylist()

  override fun onCreateButtonActions(
    actions: MutableList<GuidedAction>,
    savedInstanceState: Bundle?
  ) {
    // Created disabled so it cannot be pressed before there is anything to play; refreshDataView
    // enables it once a non-null asset arrives.
    actions.add( GuidedAction.Builder(requireContext().applicationContext)
        .id(PPVPurchaseAction.ID_CONTINUE_BROWSING)
        .enabled(false)
        .editable(false)
        .title(getString(R.string.ppv_purchase_continue_browsing))
        .build())
  }

  /**
   * Dispatches on the action id, and any id other than the three handled here is ignored.
   */
  override fun onGuidedActionClicked(action: GuidedAction) {
    if (action.id == PPVPurchaseAction.ID_BACK) {
      findNavController().navigateUp()
    } else if (action.id == PPVPurchaseAction.ID_CONTINUE_BROWSING) {
      val asset = viewModel.asset.value
      // Chooses Scan when the asset has not loaded yet or when err reports that a purchase is
      // required; otherwise it uses the asset's own playback mode.
      val playbackMode = if (asset == null || viewModel.err?.noPurchaseRequired == false) PlaybackMode.Scan else asset.playbackMode
      findNavController().navigate(PPVPurchaseFragmentDirections.actionToPlayback(getAssetId(), playbackMode))
    } else if (action.id == PPVPurchaseAction.ID_DETAILS) {
      // Does nothing when the view model holds no err.
      viewModel.err?.showDetails(parentFragmentManager)
    }
  }

  private fun refreshDataView(asset: Asset?) {
    // LiveData and Glide callbacks can arrive while the fragment is leaving, so no title or action
    // is touched then.
    if (isRemoving || isDetached) return

    // A null asset is shown as an error, using err's text when present and the string resources
    // otherwise, and the continue action stays disabled.
    if (asset == null) {
      setTitle(viewModel.err?.title ?: getString(R.string.ppv_purchase_error_title))
      setDescription(viewModel.err?.description ?: getString(R.string.ppv_purchase_error_description))
      return
    }

    setTitle(asset.title)

    val actionId = PPVPurchaseAction.ID_CONTINUE_BROWSING

    // notifyActionChanged redraws the row at that position so the new enabled state shows on
    // screen.
    findActionById(actionId).let {
      it.isEnabled = true
      notifyActionChanged(findActionPositionById(actionId))
    }

    // Loads the first non-null of the landscape, portrait and square images, scaled to 160 by 160.
    Glide.with(requireContext())
        .asBitmap()
        .load(asset.landscapeImageUrl
          ?: asset.portraitImageUrl
          ?: asset.squareImage)
        .override(CATEGORY_IMAGE_WIDTH, CATEGORY_IMAGE_HEIGHT)
        .listener(object : RequestListener<Bitmap> {
          // Returning false lets Glide carry on with its normal failure handling, and no icon is
          // set.
          override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Bitmap>?,
            isFirstResource: Boolean
          ): Boolean = false

          override fun onResourceReady(
            resource: Bitmap?,
            model: Any?,
            target: Target<Bitmap>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
          ): Boolean {
            // The load is asynchronous, so the fragment may already be leaving by the time the
            // bitmap arrives.
            if (!isRemoving && !isDetached) {
              setIcon(BitmapDrawable(requireContext().resources, resource))
            }

            // Returning true marks the bitmap as handled here, so Glide does not also hand it to
            // the target.
            return true
          }
        })
        .submit()
  }
}

/**
 * Size in pixels requested from Glide for the guidance icon, the same for width and height.
 */
private const val CATEGORY_IMAGE_WIDTH = 160
private const val CATEGORY_IMAGE_HEIGHT = 160
