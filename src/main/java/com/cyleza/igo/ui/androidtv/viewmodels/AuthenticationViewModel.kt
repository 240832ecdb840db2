/*
 * Runs the TV sign-in flows through the authentication repository and exposes the current login
 * code for display. Both login methods share one job: each cancels and awaits the previous job,
 * launches its own coroutine in viewModelScope, suspends until it ends, then returns what the
 * coroutine recorded. The code flow first gets a code and publishes it, then asks for a token; the
 * code becomes "" on success and null when reported invalid.
 */
package com.cyleza.igo.ui.androidtv.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.cyleza.igo.data.GetTokenForLoginCodeResult
import com.cyleza.igo.data.IAuthenticationRepository
import com.cyleza.igo.data.LoginWithCredentialsResult
import com.cyleza.igo.utils.IFailure
import com.cyleza.igo.utils.Result
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import timber.log.Timber

class AuthenticationViewModel @Inject constructor(
    private val authenticationRepository: IAuthenticationRepository
) : ViewModel() {

    init {
        Timber.d("Create")
    }

    /**
     * Shared by both login methods, so starting either one cancels a run still pending from the
     * other.
     */
    private var logInJob: Job? = null

    private val _loginCode = MutableLiveData<String?>("")
    /**
     * Repeated equal values, such as "" set after the initial "", are not emitted again to
     * observers.
     */
    val loginCode: LiveData<String?> = _loginCode.distinctUntilChanged()

    suspend fun logInByCode(): com.cyleza.igo.utils.Result<Unit> {
        // Waiting for the cancelled run to finish keeps it from writing _loginCode after this run
        // starts.
        logInJob?.cancelAndJoin()
        var failure: IFailure? = null
        logInJob = viewModelScope.launch {
            when (val loginCodeResult = authenticationRepository.generateLoginCode()) {
                is Result.Success -> _loginCode.value = loginCodeResult.value
                is Result.Failure -> {
                    failure = loginCodeResult.failure
                    // Without a code there is nothing to exchange for a token, so the token step
                    // is skipped.
                    return@launch
                }
            }

            when (val tokenResult = authenticationRepository.getTokenForLoginCode()) {
                is GetTokenForLoginCodeResult.Error -> failure = tokenResult.failure
                is GetTokenForLoginCodeResult.Success -> {
                    _loginCode.setValue("")
                    Timber.d("Logged In")
                }
                is GetTokenForLoginCodeResult.LoginCodeIsNotValid -> _loginCode.setValue(null)
            }
        }
        // failure is read only after the launched block has ended.
        logInJob?.join()
        // An invalid code and a call cancelled by a newer one have no failure to show: the code
        // view shows the first, the newer call reports its own result.
        failure?.let { return Result.Failure(it) }
        return Result.Success(Unit)
    }

    suspend fun logOut() = authenticationRepository.logOut()

    suspend fun logInWithCredentials(login: String, password: String): LoginWithCredentialsResult? {
        logInJob?.cancelAndJoin()
        var logInWithCredentialsResult: LoginWithCredentialsResult? = null
        logInJob = viewModelScope.launch {
            logInWithCredentialsResult =authenticationRepository.logInWithCredentials(login, password)
        }
        logInJob?.join()
        // Stays null if a newer call cancelled this job before the repository returned.
        return logInWithCredentialsResult
    }
}
