// Stand-in for Youbora's PlayerAdapter (analytics library, not served and not rebuilt): an adapter
// bound to one player.
package com.npaw.youbora.lib6.adapter

abstract class PlayerAdapter<PlayerT>(val player: PlayerT) : BaseAdapter()
