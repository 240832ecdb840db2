/*
 * Hosts the TV app's single navigation container and drives it from view-model state. onCreate
 * runs configuration in a coroutine, and processNavigate then either routes to main and subscribes
 * to the state streams, or shows an error screen. States pushed onto UIStateViewModel return
 * through currentUIStateLiveData and become navigation actions. Normal pops login-like screens and
 * re-evaluates the state stack. Key presses are throttled and watched for a hidden D-pad sequence
 * that broadcasts "service-screen". onStart and onStop toggle the recurring sync worker through a
 * file-level stopped flag.
 */
package com.cyleza.igo.ui.androidtv

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.content.edit
import androidx.core.view.children
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.cyleza.igo.ui.androidtv.fragments.IUIStateFragment
import com.cyleza.igo.ui.androidtv.fragments.SplashFragment
import com.cyleza.igo.ui.androidtv.homescreen.HomescreenChannelManager
import com.cyleza.igo.ui.androidtv.homescreen.HomescreenContentManager
import com.cyleza.igo.ui.androidtv.utils.displayToast
import com.cyleza.igo.ui.androidtv.utils.getCurrentNavigationFragment
import com.cyleza.igo.ui.androidtv.utils.navigate
import com.cyleza.igo.ui.androidtv.viewmodels.ConfigurationViewModel
import com.cyleza.igo.ui.androidtv.viewmodels.EpgViewModel
import com.cyleza.igo.ui.androidtv.viewmodels.TransactionViewModel
import com.cyleza.igo.ui.androidtv.viewmodels.UIState
import com.cyleza.igo.ui.androidtv.viewmodels.UIStateViewModel
import com.cyleza.igo.ui.androidtv.viewmodels.UserProfileViewModel
import com.cyleza.igo.utils.AppVersionCheckAction
import com.cyleza.igo.utils.PreferencesUtil
import com.cyleza.igo.utils.ResourceUtils
import com.cyleza.igo.utils.Result
import com.cyleza.igo.workers.startRecurringSyncNowOnTvWorker
import com.cyleza.igo.workers.stopRecurringSyncNowOnTvWorker
import dagger.hilt.android.AndroidEntryPoint
import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryLevel
import java.util.Locale
import javax.inject.Inject
import kotlin.system.exitProcess
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import androidx.fragment.app.Fragment

private const val KEY_DOWN_INTERVAL = 250

/**
 * Lives at file level, so it is shared by every instance of this activity within the process.
 * onStop sets it and onStart clears it.
 */
private var isActivityStopped = false

/**
 * A process-wide flag read by onBackPressed. It changes only through the two Fragment extensions
 * below.
 */
private var isBackPressedForbidden = false

/**
 * Forbids onBackPressed in every activity
 */
fun Fragment.forbidBackPressed() {
    // Back presses stay blocked until some fragment calls permitBackPressed, even after the
    // calling fragment is gone.
    isBackPressedForbidden = true

}

/**
 * Permit back press immediately
 */
fun Fragment.permitBackPressed() {
    isBackPressedForbidden = false

}

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    @Inject
    lateinit var homescreenContentManager: HomescreenContentManager

    @Inject
    lateinit var homescreenChannelManager: HomescreenChannelManager

    /**
     * These view models are scoped to this activity, so they survive configuration changes.
     */
    val configurationViewModel: ConfigurationViewModel by viewModels()
    private val userProfileViewModel: UserProfileViewModel by viewModels()
    val uiStateViewModel: UIStateViewModel by viewModels()
    internal val epgViewModel: EpgViewModel by viewModels()
    internal val transactionViewModel: TransactionViewModel by viewModels()

    /**
     * When set, it gets the first chance at each accepted key press. Returning null falls through
     * to the default handling, while true or false is returned directly.
     */
    var additionalOnKeyDownProcessor: ((keyCode: Int, event: KeyEvent) -> Boolean?)? = null

    private var lastKeyDownTime: Long = 0L
    /**
     * Presses less than 250 ms after the last accepted one are swallowed. For presses at 0, 100
     * and 300 ms, the one at 100 is consumed and the one at 300 is handled (300 - 0 > 250). The
     * service sequence still sees every press first, including swallowed ones.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        processEnterServiceScreenKeyCodeSequence(keyCode)
        val currentTimeMillis = System.currentTimeMillis()
        return if (currentTimeMillis - lastKeyDownTime > 250L) {
            lastKeyDownTime = currentTimeMillis
            additionalOnKeyDownProcessor?.invoke(keyCode, event) ?: super.onKeyDown(keyCode, event)
        } else {
            // Consume event for the relatively short period of time (current value is 0.25 sec)
            true
        }
    }

    // Resolving remote pattern onKeyDown(UP, UP, LEFT, LEFT, RIGHT, UP, DOWN, DOWN)
    private var lastEnterServiceScreenKeyDownTime: Long = 0L
    /**
     * Index of the next expected key. It returns to 0 on a wrong key, a too-fast key or a
     * completed sequence.
     */
    private var enterServiceScreenKeyCodeSequenceIndex = 0
    private val enterServiceScreenKeyCodeSequence = listOf(
        KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_LEFT,
        KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_UP,
        KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN
    )
    private fun processEnterServiceScreenKeyCodeSequence(keyCode: Int) {
        // While the service screen is showing, presses are not tracked and the index is left
        // unchanged.
        if (Navigation.findNavController(this, R.id.fragment_container).currentDestination?.id == R.id.service_fragment)
            return
        val currentTimeMillis = System.currentTimeMillis()
        // A separate 250 ms gate whose timestamp moves only when the gate passes. With UP at 0 and
        // UP at 100, progress resets to 0 and the time stays 0. A further UP at 300 then counts as
        // the first key again.
        if (currentTimeMillis - lastEnterServiceScreenKeyDownTime > 250L) {
            lastEnterServiceScreenKeyDownTime = currentTimeMillis
            // A wrong key resets to 0 without being rechecked as the first key. So UP, UP, UP
            // loses progress on the third UP, which does not match the expected LEFT.
            if (keyCode == enterServiceScreenKeyCodeSequence[enterServiceScreenKeyCodeSequenceIndex]) {
                enterServiceScreenKeyCodeSequenceIndex++
                if (enterServiceScreenKeyCodeSequenceIndex == enterServiceScreenKeyCodeSequence.size) {
                    enterServiceScreenKeyCodeSequenceIndex = 0
                    // Sent through LocalBroadcastManager, so only receivers in this process that
                    // are registered for "service-screen" receive it.
                    LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("service-screen"))
                }
            } else {
                enterServiceScreenKeyCodeSequenceIndex = 0
            }
        } else {
            enterServiceScreenKeyCodeSequenceIndex = 0
        }
    }

    override fun onBackPressed() {
        // While the shared flag is set, back presses are ignored in every activity instance.
        if (!isBackPressedForbidden) {
            super.onBackPressed()
        }
    }
    /**
     * Lets onResume wait until the first configuration attempt has finished.
     */
    private val configureDeferred = CompletableDeferred<Unit>()

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("onCreate: $savedInstanceState")

        // Passes null instead of savedInstanceState, so fragment and navigation state are not
        // restored on recreation.
        super.onCreate(null)
        window.setBackgroundDrawableResource(R.color.colorThemeBg)
        setContentView(R.layout.activity_main)

        uiStateViewModel.isAppForceExitRequired.observe(this) {
            if (it) {
                Timber.d("App force exit triggered")
                finishAffinity()
                // finishAffinity closes this task's activities, then the process is terminated
                // with status 0.
                exitProcess(0)
            }
        }

        if (configurationViewModel.settings.billingLibraryEnabled) {
            // The billing client is set up before configure() runs, based on the settings stored
            // at this moment.
            transactionViewModel.initializeBillingClient()
        }
        // The launch is tied to the activity's lifecycle, so everything after configure() is
        // cancelled if the activity is destroyed first.
        this.lifecycleScope.launch {

            val configureResult = configurationViewModel.configure()
            // Completed as soon as configure() returns, whatever its result, so onResume's waiters
            // also proceed after a failed configuration.
            configureDeferred.complete(Unit)

            configurationViewModel.startRecurringAppVersionCheck()
            configurationViewModel.startRecurringMaintenanceCheck()

            // Asks the splash screen to hide its spinner, but only if it is still the current
            // navigation fragment.
            if (supportFragmentManager.getCurrentNavigationFragment() is SplashFragment) {
                (supportFragmentManager.getCurrentNavigationFragment() as SplashFragment).hideSpinner(300L)
            }

            processNavigate(configureResult)

            configurationViewModel.checkMaintenanceMode()
            // This observer only starts or stops the sync worker; the maintenance state itself is
            // pushed by another observer in processNavigate. Starting is skipped while the
            // activity is stopped, leaving the restart to onStart.
            uiStateViewModel.isAppMaintenanceMode.observe(this@MainActivity) {
                if (it) {
                    stopRecurringSyncNowOnTvWorker(applicationContext)
                } else if (!isActivityStopped) {
                    startRecurringSyncNowOnTvWorker(applicationContext)
                }
            }
        }
    }

    override fun attachBaseContext(newBase: Context) {
        var applicationLanguageRawData: String? = null
        // TODO probably we should move this logic in future to base ViewModel
        PreferencesUtil.withSharedPreferences(newBase) {
            applicationLanguageRawData = it.getString("Language", null)
        }

        // If the application preference store is empty (e.g. initial app launch)
        // then we should load system language settings
        val defaultLanguage = Resources.getSystem().configuration.locales[0]?.language
            ?: Locale.getDefault().language
        val language = applicationLanguageRawData ?: defaultLanguage

        // Every resource lookup through this activity then uses the chosen locale and its layout
        // direction.
        super.attachBaseContext(ContextWrapper(newBase.setAppLocale(language)))
    }

    private fun Context.setAppLocale(language: String): Context {
        val locale = Locale(language)
        // Also changes the process-wide default Locale, which affects formatting outside this
        // activity.
        Locale.setDefault(locale)
        val configuration = resources.configuration
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        return createConfigurationContext(configuration)
    }

    override fun onResume() {
        super.onResume()
        // Each resume launches a new wait on Dispatchers.Default. Once configuration has
        // completed, later waits return immediately, so the fetch runs on every resume.
        this@MainActivity.lifecycleScope.launch(Dispatchers.Default) {
            configureDeferred.await()
            transactionViewModel.fetchAmazonPurchaseInfo()
        }
    }

    override fun onStart() {
        super.onStart()
        // Restarts the worker only when coming back from onStop and not in maintenance. On the
        // first start, the maintenance observer in onCreate starts it.
        if (isActivityStopped && uiStateViewModel.isAppMaintenanceMode.value != true) {
            startRecurringSyncNowOnTvWorker(applicationContext)
        }
        isActivityStopped = false
        Sentry.addBreadcrumb(
            Breadcrumb().apply {
                category = "ui.activity.lifecycle"
                message = "MainActivity started"
                level = SentryLevel.INFO
            }
        )
    }

    override fun onStop() {
        Sentry.addBreadcrumb(
            Breadcrumb().apply {
                category = "ui.activity.lifecycle"
                message = "MainActivity stopped"
                level = SentryLevel.INFO
            }
        )
        // The worker runs only while the activity is visible, and onStart restarts it.
        stopRecurringSyncNowOnTvWorker(applicationContext)
        isActivityStopped = true
        super.onStop()
    }

    /**
     * Throws instead of returning null when fragment_container does not hold a NavHostFragment.
     */
    private fun findNavController(): NavController {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment?
        return navHostFragment?.navController ?: throw IllegalStateException(
            "Activity $this does not have a NavController set on ${R.id.fragment_container}"
        )
    }

    /**
     * On success, it navigates to main, schedules the deep-link check and registers the observers
     * that feed UIStateViewModel and turn its current state into navigation. On failure, a
     * recoverable error first navigates to main, so main lies beneath the error screen. In both
     * failure cases it then sets an Error state and opens the error screen. It is called once from
     * onCreate's coroutine, so each observer is registered once per activity instance.
     */
    private fun processNavigate(configureResult: Result<Unit>) {
        val navController = findNavController()
        if (configureResult is Result.Success) {
            navController.navigate(
                NavGraphDirections.actionToMain()
            )
            checkIntentAssetExtra()
            // Each state is compared with the current destination tag so that re-emitting the same
            // state does not push a duplicate screen.
            uiStateViewModel.currentUIStateLiveData.observe(this) {

                Timber.d("currentUIState changed to: ${uiStateViewModel.currentUIState})")
                // Reduces the destination to its resource entry name so it can match the state's
                // fragmentDestinationIds, e.g. "com.cyleza.igo:id/pin_fragment" becomes
                // "pin_fragment". Without a current destination the tag stays "null".
                var navigationFragmentTag = navController.currentDestination?.id.toString()
                navController.currentDestination?.id?.also {
                    val tag = resources.getResourceName(it)
                    navigationFragmentTag = tag.substringAfter("/")
                }

                when (it) {
                    is UIState.Error -> {
                        // Recoverable errors open the bottom dialog without checking the current
                        // destination. Unrecoverable ones open the full error screen.
                        if (it.recoverable)
                            navController.navigate(
                                NavGraphDirections.actionToBottomDialog()
                            )
                        else
                            navController.navigate(
                                NavGraphDirections.actionToError()
                            )
                    }
                    is UIState.LandingPage -> {
                        if (!it.fragmentDestinationIds.contains(navigationFragmentTag)) {
                            navController.navigate(
                                NavGraphDirections.actionToLandingPage()
                            )
                        }
                    }
                    is UIState.Login -> {
                        if (!it.fragmentDestinationIds.contains(navigationFragmentTag)) {
                            // The state carries its own navigation direction, so the login screen
                            // variant is chosen by whoever pushed the state.
                            navController.navigate(it.loginMethod)
                        }
                    }
                    is UIState.Agreements -> {
                        if (!it.fragmentDestinationIds.contains(navigationFragmentTag)) {
                            navController.navigate(NavGraphDirections.actionToAgreements())
                        }
                    }
                    is UIState.Pin -> {
                        if (!it.fragmentDestinationIds.contains(navigationFragmentTag)) {
                            navController.navigate(NavGraphDirections.actionToPin())
                        }
                    }
                    is UIState.Info -> {
                        if (!it.fragmentDestinationIds.contains(navigationFragmentTag)) {
                            navController.navigate(
                                NavGraphDirections.actionToBottomDialog()
                            )
                        }
                    }
                    is UIState.Updating -> return@observe

                    is UIState.Maintenance -> {
                        if (!it.fragmentDestinationIds.contains(navigationFragmentTag)) {
                            navController.navigate(
                                NavGraphDirections.actionToMaintenance()
                            )
                        }
                    }
                    is UIState.AppUpdate -> {
                        // The update screen is recognized by the tag "APP_UPDATE" on the first
                        // child of the container's first child view, not by destination id.
                        val fragmentContainer = findViewById<FragmentContainerView>(R.id.fragment_container)
                        // first() throws if the container has no child views yet.
                        val fragmentContainerFirstViewGroup =
                            fragmentContainer.children.first()

                        val currentTag =
                            (fragmentContainerFirstViewGroup as? ViewGroup)?.children?.first()?.tag
                        if (currentTag != "APP_UPDATE") navController.navigate(
                            NavGraphDirections.actionToAppUpdate(),
                        )
                    }
                    is UIState.Normal -> {
                        val allowedDestinationIds: List<Int> = listOf(
                            R.id.log_in_with_credentials_fragment,
                            R.id.log_in_with_code_fragment,
                            R.id.landing_page_fragment,
                            R.id.error_fragment,
                            R.id.agreements_fragment,
                            R.id.pin_fragment,
                            R.id.dialog_bottom_fragment,
                            R.id.maintenance_fragment
                        )
                        // Pops entries while the top of the back stack is one of these login,
                        // error, dialog or maintenance destinations. For example, a stack ending
                        // in pin then dialog_bottom loses both and stops at the first entry not in
                        // this list.
                        while (navController.currentBackStack.value.size > 0 &&
                            allowedDestinationIds.contains(navController.currentBackStackEntry?.destination?.id)
                        ) {
                            navController.popBackStack()
                        }
                        // If popping emptied the stack, main is navigated to again so a screen is
                        // always shown.
                        if (navController.currentBackStack.value.size == 0)
                            navController.navigate(NavGraphDirections.actionToMain())
                        // В случае нормального UI State необходимо проверить стек UI State'ов, что бы
                        // не потерять предидущий state UI:
                        uiStateViewModel.evaluateState()
                    }
                }
            }
            // Null or false does nothing. True pushes AppUpdate, which is forced only when the
            // stored version-check action is ForceUpdate.
            uiStateViewModel.isAppUpdateAvailable.observe(this) {
                if (it == true) {
                    uiStateViewModel.pushState(
                        UIState.AppUpdate(
                            forced = configurationViewModel.settings.appVersionCheckInfo?.action == AppVersionCheckAction.ForceUpdate
                        )
                    )
                }
            }

            uiStateViewModel.isAgreementAcceptanceRequired.observe(this) {
                if (it) {
                    uiStateViewModel.pushState(
                        UIState.Agreements
                    )
                }
            }

            // Leaving maintenance returns to Normal only when Maintenance is still the current
            // state. A different state pushed meanwhile is kept.
            uiStateViewModel.isAppMaintenanceMode.observe(this) {
                if (it) {
                    uiStateViewModel.pushState(UIState.Maintenance)
                } else if (uiStateViewModel.currentUIState is UIState.Maintenance) {
                    uiStateViewModel.setState(UIState.Normal)
                }
            }

            // On login, the ShouldRestorePurchaseAfterLogin flag is read and immediately reset to
            // false. This way a purchase restore runs at most once each time something sets the
            // flag.
            userProfileViewModel.isAuthenticated.observe(this) { isAuthenticated ->
                Sentry.addBreadcrumb(
                    Breadcrumb().apply {
                        category = "authentication"
                        message = "User authentication status changed to: $isAuthenticated"
                        level = SentryLevel.INFO
                    }
                )
                // TODO Try refactor this code in the future
                lifecycleScope.launch {
                    if (isAuthenticated == true) {
                        var shouldRestorePurchaseAfterLogin: Boolean = false
                        PreferencesUtil.withSharedPreferences(this@MainActivity) {
                            shouldRestorePurchaseAfterLogin = it.getBoolean(
                                "ShouldRestorePurchaseAfterLogin",
                                false
                            )
                            it.edit {
                                putBoolean(
                                    "ShouldRestorePurchaseAfterLogin",
                                    false
                                )
                            }
                        }

                        if (shouldRestorePurchaseAfterLogin) {
                            transactionViewModel.restorePurchase()
                        }
                    }

                    // These two calls run on every authentication change, including logout and a
                    // null value.
                    uiStateViewModel.evaluateAuthenticationState()
                    homescreenContentManager.scheduleRefreshChannelContents(10000L)

                }
            }

            lifecycleScope.launch {
                // The collectors live in lifecycleScope and stop when the activity is destroyed.
                uiStateViewModel.toastMessages.collect {
                    displayToast(it)
                }
            }
            lifecycleScope.launch {
                // Each error becomes an Error state with a localized close label and no negative
                // action. A missing title becomes an empty string.
                uiStateViewModel.errors.collect {
                    uiStateViewModel.pushState(
                        UIState.Error(
                            message = it.message,
                            title = it.title ?: "",
                            recoverable = it.recoverable,
                            positiveActionText = ResourceUtils.getString(
                                this@MainActivity,
                                "atv.close"
                            ),
                            negativeActionText = null,
                            actionSelectListener = null
                        )
                    )
                }
            }
            // Watches the nav host's child fragment manager as it exists now. Every back stack
            // change then re-checks the visible fragment's state.
            supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.addOnBackStackChangedListener {
                verifyCurrentFragmentState()
            }
        } else if (configureResult is Result.Failure) {
            if (configureResult.failure.recoverable)
                navController.navigate(
                    NavGraphDirections.actionToMain()
                )
            uiStateViewModel.setState(
                UIState.Error(
                    title = "",
                    message = configureResult.failure.message,
                    recoverable = configureResult.failure.recoverable,
                    positiveActionText = ResourceUtils.getString(this, "atv.close"),
                    negativeActionText = null,
                    actionSelectListener = null
                )
            )
            navController.navigate(
                NavGraphDirections.actionToError()
            )
        }
    }

    fun verifyCurrentFragmentState() {
        // A visible fragment that implements IUIStateFragment verifies its own state. Any other
        // fragment, or no fragment at all, forces Normal unless the state is already Normal.
        if (supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.firstOrNull() is IUIStateFragment) {
            (supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first() as IUIStateFragment).verifySelfUIState()
        } else {
            if (uiStateViewModel.currentUIState !is UIState.Normal) uiStateViewModel.setState(
                UIState.Normal
            )
        }

        Timber.d(
            "fragment: ${
                supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.firstOrNull()
            } visible"
        )
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        // The delay runs in lifecycleScope, so channel creation is cancelled if the activity is
        // destroyed within 6 s.
        lifecycleScope.launch {
            // Create the built-in home screen channels after a delay if they are missing
            delay(6000)
            homescreenContentManager.createChannelsIfNotPresent()
        }

        super.onPostCreate(savedInstanceState)
    }

    private fun checkIntentAssetExtra() {
        this@MainActivity.lifecycleScope.launch {
            // Will check asset extra after small delay, when UI state will be switched to Normal
            delay(2000)
            // The deep link opens only if the state is Normal 2 s after navigation to main.
            // Otherwise this check returns early and the assetId stays in the intent unhandled.
            if (uiStateViewModel.currentUIState != UIState.Normal) return@launch
            intent.getStringExtra("assetId")?.let {
                val navController = findNavController()
                this@MainActivity.lifecycleScope.launch {
                    when {
                        // Ids containing "chn." are treated as channels and open the program
                        // currently airing on them. If no such program is found, nothing opens.
                        // Any other id is opened directly as an asset.
                        it.contains("chn.") -> {
                            epgViewModel.getCurrentLiveProgramForChannel(it)?.let { program ->
                                navController.navigate(NavGraphDirections.actionToAsset(program.id))
                            }
                        }
                        else -> {
                            navController.navigate(NavGraphDirections.actionToAsset(it))
                        }
                    }
                }
                // Cleared right after the navigation coroutine is launched, so the intent no
                // longer carries the id.
                intent.putExtra("assetId", null as String?)
            }

        }
    }
}
