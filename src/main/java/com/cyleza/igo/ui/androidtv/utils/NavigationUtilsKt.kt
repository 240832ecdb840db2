/*
 * Extension helpers for navigation and messages: they route to a log-in screen by method, show a
 * toast that replaces any earlier one, and find the first child fragment of the primary navigation
 * fragment.
 */
package com.cyleza.igo.ui.androidtv.utils

import android.app.Activity
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import com.cyleza.igo.data.ToastMessage
import com.cyleza.igo.ui.androidtv.NavGraphDirections
import com.cyleza.igo.utils.LogInMethod

/**
 * Any LogInMethod other than the two listed does nothing.
 */
fun NavController.navigate(logInMethod: LogInMethod) = when (logInMethod) {
    LogInMethod.LOG_IN_WITH_CODE -> navigate(NavGraphDirections.actionToLogInWithCode())
    LogInMethod.LOG_IN_WITH_CREDENTIALS -> navigate(NavGraphDirections.actionToLogInWithCredentials())
    else -> {}
}

fun Activity.displayToast(toastMessage: ToastMessage) {
    // Cancelling the stored toast first stops messages from queuing behind each other.
    NavigationUtils.infoToast?.cancel()
    NavigationUtils.infoToast = Toast.makeText(
        this,
        toastMessage.message,
        if (toastMessage.duration == ToastMessage.Duration.Short) Toast.LENGTH_SHORT else Toast.LENGTH_LONG
    )
    NavigationUtils.infoToast?.show()
}

/*
* Traverse the childFragmentManager to find current Fragment within any sub-graph
*/
fun FragmentManager.getCurrentNavigationFragment(): Fragment? =
    this.primaryNavigationFragment?.childFragmentManager?.fragments?.firstOrNull()
