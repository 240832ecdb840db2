/*
 * Direction given to ChannelSwitchPresenter to decide which channel-switch button takes focus.
 */
package com.cyleza.igo.ui.androidtv.playback

enum class ChannelSwitchDirection {
    Forward,
    Backward
}
