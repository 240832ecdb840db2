/*
 * Declares one method that takes a PlaybackFragment for dependency injection.
 */
package com.cyleza.igo.ui.androidtv.playback;

public interface PlaybackFragment_GeneratedInjector {
  void injectPlaybackFragment(PlaybackFragment playbackFragment);
}
