/*
 * Sizes a card tile for one TileSize and shows the same fixed text in it for every item bound. The
 * card is built with the given style attribute, the tile layout is inflated into it, and the
 * holder keeps the tile container and its text views. On bind, the width always comes from the
 * tile size. The height comes from one of two tables, chosen by whether the card's type is
 * image-only.
 */
package com.cyleza.igo.ui.androidtv.presenters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.BaseCardView
import androidx.leanback.widget.ImageCardView
import androidx.leanback.widget.Presenter
import com.cyleza.igo.data.model.TileSize
import com.cyleza.igo.ui.androidtv.R
import com.cyleza.igo.ui.androidtv.databinding.TileViewMoreBinding

/**
 * TileMorePresenter class renders a label in a tile.
 *
 * @param cardViewStyleAttr Styling attributes to use
 * @param tileSize Dimensions for the tile in the grid
 * @param tileText Text to display
 */

class TileMorePresenter(cardViewStyleAttr: Int = R.attr.defaultTileCardViewStyle, private val tileSize: TileSize, private val tileText: String) : Presenter() {

    private val cardViewStyleAttr: Int = cardViewStyleAttr

    /**
     * Creates a new view and also a new ViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // The style attribute sets the card's look, and the cardType checked during binding can
        // come from it.
        val baseCardView = BaseCardView(parent.context, null, cardViewStyleAttr)
        baseCardView.isFocusable = true
        baseCardView.isFocusableInTouchMode = true

        // This two-argument inflate adds the layout's views into the card, so the holder's view is
        // the card itself. onBindViewHolder relies on that when it casts to BaseCardView.
        val binding  = TileViewMoreBinding.inflate(LayoutInflater.from(parent.context), baseCardView)

        return ViewHolderTileMore(binding)
   }

    /**
     * Binds the tile view to the ViewHolder.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        val vh = viewHolder as ViewHolderTileMore

        // Maps each TileSize to a width and height in pixels for layoutParams. Since when is used
        // as an expression, every TileSize must be listed here and in the second table.
        val (width, height) = when (tileSize) {
            TileSize.PhotoS -> Pair(320, 180)
            TileSize.PhotoXS -> Pair(256, 144)
            TileSize.PhotoM -> Pair(384, 216)
            TileSize.PhotoL -> Pair(480, 270)
            TileSize.PosterS -> Pair(180, 270)
            TileSize.PosterM -> Pair(240, 360)
            TileSize.PosterL -> Pair(270, 405)
            TileSize.PosterXS -> Pair(120, 180)
            TileSize.PhotoXSv2 -> Pair(242, 136)
            TileSize.PosterXSv3 -> Pair(150, 225)
            TileSize.NowOnTvV3 -> Pair(256, 294)
        }

        (vh.view as BaseCardView).let { cardview ->
            if (cardview.cardType == ImageCardView.CARD_TYPE_FLAG_IMAGE_ONLY) {
                // Image-only cards take the height from the first table, e.g. PhotoM gives 216.
                vh.tileView.layoutParams.height = height
            } else {
                // Other card types take a fixed height from this table, which differs for most
                // sizes. For example, PhotoM gives 326 here instead of 216, while PosterL gives
                // 405 in both tables.
                val fixedHeight = when (tileSize) {
                    TileSize.PosterM -> 446
                    TileSize.PosterL -> 405
                    TileSize.PosterXS -> 180
                    TileSize.PosterS -> 380
                    TileSize.PhotoM -> 326
                    TileSize.PhotoXS -> 254
                    TileSize.PhotoL -> 334
                    TileSize.PhotoS -> 290
                    TileSize.PhotoXSv2 -> 126
                    TileSize.PosterXSv3 -> 225
                    TileSize.NowOnTvV3 -> 294
                }
                vh.tileView.layoutParams.height = fixedHeight
            }
        }

        // The width is applied for every card type. The bound item is never read, so every tile
        // shows tileText.
        vh.tileView.layoutParams.width = width
        vh.title.text = tileText
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        /*NO OP*/
    }

    /**
     * Open so other tile holders can extend it; it holds only the view.
     */
    open class ViewHolderTile(view: View) : ViewHolder(view)

    class ViewHolderTileMore(binding: TileViewMoreBinding) : ViewHolderTile(binding.root) {
        val tileView: ConstraintLayout  = binding.tileView
        val title: TextView = binding.title
        val icon: TextView = binding.iconMore
    }
}
