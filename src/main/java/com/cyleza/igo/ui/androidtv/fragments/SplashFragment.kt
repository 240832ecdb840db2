/*
 * Shows a looping animated spinner on the splash screen and fades it in or out on request.
 * onCreateView inflates the layout, caches the spinner, starts a one-second fade-in and starts the
 * vector animation. showSpinner and hideSpinner share the single animator field, so each cancels
 * any running fade before starting its own. Both read the lateinit spinner, so they must not be
 * called before onCreateView.
 */
package com.cyleza.igo.ui.androidtv.fragments

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.drawable.Animatable2
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.cyleza.igo.ui.androidtv.R
import timber.log.Timber

class SplashFragment : Fragment() {

  private var animator: ObjectAnimator? = null
  private lateinit var spinner: ImageView

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    Timber.d("onCreate")
    val view = inflater.inflate(R.layout.fragment_splash, container, false)
    spinner = view.findViewById(R.id.spinner)
    showSpinner(1000L)

    // The cast throws ClassCastException if the spinner's drawable in the layout is not an
    // AnimatedVectorDrawable.
    val animatedDrawable = (spinner.drawable as AnimatedVectorDrawable)
    // Restart the animation each time it ends so the spinner loops
    animatedDrawable.registerAnimationCallback(object : Animatable2.AnimationCallback() {
      override fun onAnimationEnd(drawable: Drawable) {
        animatedDrawable.start()
      }
    })
    animatedDrawable.start()
    return view
  }

  @Suppress("SameParameterValue")
  fun showSpinner(duration: Long = 300L) {
    animator?.cancel()
    animator = ObjectAnimator.ofPropertyValuesHolder(
        spinner,
        PropertyValuesHolder.ofFloat("alpha", 0F, 1F),
    ).apply {
      setDuration(duration)
      start()
    }
  }

  @Suppress("SameParameterValue")
  fun hideSpinner(duration: Long = 300L) {
    animator?.cancel()
    animator = ObjectAnimator.ofPropertyValuesHolder(
        spinner,
        PropertyValuesHolder.ofFloat("alpha", spinner.alpha, 0F),
    ).apply {
      setDuration(duration)
      start()
    }
  }
}
