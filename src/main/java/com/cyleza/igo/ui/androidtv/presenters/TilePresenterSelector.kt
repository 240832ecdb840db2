/*
 * Picks a Leanback presenter for each row item: TileMore items get a presenter labelled for
 * showing all, and TileWithAsset items get the standard tile presenter. Both presenters are
 * created once per selector and shared by every item it serves.
 */
package com.cyleza.igo.ui.androidtv.presenters

import android.content.Context
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector
import androidx.lifecycle.LiveData
import com.cyleza.igo.data.model.TileMore
import com.cyleza.igo.data.model.TileSize
import com.cyleza.igo.data.model.TileWithAsset
import com.cyleza.igo.ui.androidtv.viewmodels.UIStateViewModel
import com.cyleza.igo.utils.ResourceUtils
import java.time.LocalDateTime
import kotlin.NotImplementedError
import timber.log.Timber

class TilePresenterSelector(
    uiStateViewModel: UIStateViewModel,
    serverTime: LiveData<LocalDateTime>,
    prefixTileTitleWithSeries: Boolean,
    genericSectionTileCardViewStyle: Int,
    size: TileSize,
    context: Context
) : PresenterSelector() {

    private val standardTilePresenter =
        TilePresenter(uiStateViewModel, serverTime, prefixTileTitleWithSeries, genericSectionTileCardViewStyle, size)

    /**
     * The label text is looked up from the "atv.showAll" resource key once, at construction, using
     * the Context passed in.
     */
    private val tileMorePresenter =
        TileMorePresenter(genericSectionTileCardViewStyle, size, ResourceUtils.getString(context, "atv.showAll"))

    override fun getPresenter(item: Any?): Presenter =
        when (item) {
            is TileMore -> tileMorePresenter
            is TileWithAsset -> standardTilePresenter
            else -> {
                // Any other item type, null included, is logged and then fails with
                // NotImplementedError.
                Timber.e("Could not select Tile Presenter")
                throw NotImplementedError(
                    "An operation is not implemented: " +
                        "Could not select Tile Presenter. Implement appropriate Tile Presenter."
                )
            }
        }
}
