// Stand-in for Youbora's ExoPlayer 2 adapter (analytics library, not served and not rebuilt): holds
// the player and reports nothing.
package com.npaw.youbora.lib6.exoplayer2

import com.google.android.exoplayer2.ExoPlayer
import com.npaw.youbora.lib6.adapter.PlayerAdapter

class Exoplayer2Adapter(player: ExoPlayer) : PlayerAdapter<ExoPlayer>(player)
