package com.cyleza.igo.data

import android.content.Context
import android.content.SharedPreferences
import com.cyleza.igo.data.local.dao.AgreementDao
import com.cyleza.igo.data.local.dao.AssetDao
import com.cyleza.igo.data.local.dao.ProgramDao
import com.cyleza.igo.data.local.dao.SectionDao
import com.cyleza.igo.data.local.dao.UserDao
import com.cyleza.igo.data.local.dao.UserRightDao
import com.cyleza.igo.data.model.Agreement
import com.cyleza.igo.data.model.ChannelInfo
import com.cyleza.igo.data.model.User
import com.cyleza.igo.data.model.UserRight
import com.cyleza.igo.data.remote.PlaylistService
import com.cyleza.igo.data.remote.UserProfileService
import com.cyleza.igo.utils.Device
import com.cyleza.igo.utils.Settings
import com.cyleza.igo.utils.TokenValidityHandler
import com.cyleza.igo.workers.startRecurringSyncNowOnTvWorker
import com.cyleza.igo.workers.stopRecurringSyncNowOnTvWorker
import io.sentry.Sentry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

@Suppress("SpellCheckingInspection")
class UserProfileRepository(
    applicationScope: CoroutineScope,
    private val context: Context,
    private val device: Device,
    private val assetRepository: IAssetRepository,
    private val authenticationRepository: IAuthenticationRepository,
    private val sectionRepository: ISectionRepository,
    private val recordingsRepository: IRecordingsRepository,
    private val uiStateRepository: IUIStateRepository,
    private val epgRepository: IEpgRepository,
    private val userProfileService: UserProfileService,
    private val playlistService: PlaylistService,
    private val agreementDao: AgreementDao,
    private val assetDao: AssetDao,
    private val userRightDao: UserRightDao,
    private val sectionDao: SectionDao,
    private val userDao: UserDao,
    private val tokenValidityHandler: TokenValidityHandler,
    private val settings: Settings,
    private val programDao: ProgramDao,
    ) : IUserProfileRepository {
    private var sharedPreferences: SharedPreferences? = null

    /**
     * Reading these before assignment throws, so the getters fail until it is set.
     */
    private lateinit var user: User
    private lateinit var userRights: List<UserRight>
    override fun getUserRights(): List<UserRight> {
        return userRights
    }

    private val isAuthenticated = MutableStateFlow<Boolean?>(null)
    override fun isAuthenticated(): MutableStateFlow<Boolean?> {
        return isAuthenticated
    }

    private var agreements: List<Agreement> = listOf()
    override fun getAgreements(): List<Agreement> {
        return agreements
    }
    fun setAgreements(agreements: List<Agreement>) {
        this.agreements = agreements
    }

    override fun getUserId(): Int {
        return user.userId
    }

    override fun getEmail(): String? {
        return user.email
    }

    override fun getToken(): String? {
        return user.token
    }

    private var availableChannels: List<ChannelInfo> = listOf()
    override fun getAvailableChannels(): List<ChannelInfo> {
        return availableChannels
    }

    private var attributes: Map<String, Any> = mutableMapOf()
    override fun getAttributes(): Map<String, Any> {
        return attributes
    }
    fun setAttributes(attributes: Map<String, Any>) {
        this.attributes = attributes
    }

    init {
        applicationScope.launch(Dispatchers.IO) {
            // Guarantees a stored user row exists; the second read relies on the insert just made.
            user = userDao.getUser() ?: run {
                userDao.insert(User())
                userDao.getUser()!!
            }

            // Suspends until the timer emits once, so the expiry check runs only after that.
            uiStateRepository.timer.first()

            updateAuthenticationState()

            // Started only after the authentication state is set, as children of this coroutine.
            launch { syncTaskOne(this@UserProfileRepository) }
            launch { syncTaskTwo(this@UserProfileRepository) }
            launch { syncTaskThree(this@UserProfileRepository) }
            launch { syncTaskFour(this@UserProfileRepository) }

            // Stays null until this coroutine reaches this point.
            sharedPreferences = context.getSharedPreferences("com.cyleza.igo.preferences", Context.MODE_PRIVATE)
        }
    }

    private suspend fun updateAuthenticationState() {
        Timber.d("Updating authentication state")
        Timber.d(
            "Current time: %s, userId: %s, hasToken: %s, tokenExpires: %s",
            uiStateRepository.currentMinute,
            user.userId,
            user.token != null,
            user.tokenExpirationTime
        )

        // Authenticated only when an expiry time exists and lies after the current minute; a null
        // expiry counts as logged out.
        var authenticated = user.tokenExpirationTime?.isAfter(uiStateRepository.currentMinute) == true

        // Avoid refreshing profile if it's already known to be authenticated
        if (isAuthenticated.value != true && authenticated) {
            // A null result from fetchUserProfile keeps the user authenticated; any other result
            // marks them unauthenticated.
            authenticated = fetchUserProfile() == null
        }

        // Log out only when a token is held but no longer counts as valid.
        if (user.token != null && !authenticated) {
            authenticationRepository.logOut()
        }

        // A null flag means the state wasn't known yet, so no resync is needed
        if (isAuthenticated.value != null && isAuthenticated.value != authenticated) {
            // Cached programs from the old state are dropped, with the worker stopped before the
            // truncate and restarted after it.
            stopRecurringSyncNowOnTvWorker(context)
            programDao.truncate()
            startRecurringSyncNowOnTvWorker(context)
        }

        // Written last so the comparison above still sees the previous value.
        isAuthenticated.value = authenticated
    }

    @Suppress("DEPRECATION")
    private fun updateUserInSentry() {
        Sentry.configureScope { scope ->
            when (user.userId) {
                // User id 0 clears the Sentry user; any other id is sent alone.
                0 -> scope.setUser(null)
                else -> scope.setUser(
                    io.sentry.protocol.User()
                        .apply { id = user.userId.toString() })
            }
        }
    }

    override suspend fun refreshUserProfile() {
        // Without a token there is no profile to fetch, so nothing happens.
        if (getToken() != null) {
            fetchUserProfile()
        }
    }
}
