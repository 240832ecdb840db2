package com.cyleza.igo.ui.androidtv.viewmodels

import com.cyleza.igo.data.Backend
import com.cyleza.igo.data.GeolocationRepository
import com.cyleza.igo.data.IUserProfileRepository
import com.cyleza.igo.utils.LogInMethod
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/** UIStateViewModel as UIStateViewModel_Factory builds it: the overlay it shows follows the state rules. */
@RunWith(RobolectricTestRunner::class)
class UIStateViewModelTest {
    private val backend = Backend()

    private fun viewModel(userProfileRepository: IUserProfileRepository) =
        UIStateViewModel(GeolocationRepository(), userProfileRepository, backend.uiStateRepository, backend.settings)

    @After
    fun tearDown() = backend.close()

    @Test
    fun anErrorIsShownOverAnUpdateAndTheUpdateWaitsBehindIt() {
        val viewModel = viewModel(unused())
        val error = UIState.Error("", "The server failed", "OK", null, null, recoverable = true)
        viewModel.pushState(error)
        viewModel.pushState(UIState.AppUpdate(forced = true))
        assertSame(error, viewModel.currentUIState)

        viewModel.setState(UIState.Normal)
        viewModel.evaluateState()
        assertEquals(UIState.AppUpdate(forced = true), viewModel.currentUIState)
    }

    @Test
    fun aLogInComesBeforeAgreementsWhichFollowOnceTheLogInIsDone() {
        val viewModel = viewModel(unused())
        viewModel.pushState(UIState.Login(LogInMethod.LOG_IN_WITH_CREDENTIALS))
        viewModel.pushState(UIState.Agreements)
        assertEquals(UIState.Login(LogInMethod.LOG_IN_WITH_CREDENTIALS), viewModel.currentUIState)

        viewModel.setState(UIState.Normal)
        viewModel.evaluateState()
        assertSame(UIState.Agreements, viewModel.currentUIState)
    }

    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        error("${T::class.simpleName}.${method.name} is not expected here")
    } as T
}
