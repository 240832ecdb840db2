package com.cyleza.igo.data

import android.provider.Settings
import com.cyleza.igo.coroutines.CoroutinesDispatchersModule
import com.cyleza.igo.coroutines.CoroutinesScopesModule
import com.cyleza.igo.data.local.DatabaseModule
import com.cyleza.igo.data.remote.NetworkModule
import com.cyleza.igo.utils.Result
import com.cyleza.igo.utils.UtilsModule
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.AccountArea
import stubserver.StubServer
import java.time.LocalDateTime

/**
 * What the repositories stand on, built by the app's own modules: the stub server started on a free
 * port, Settings pointing NetworkModule at it, the Room database on the Robolectric context, the
 * application scope, and the UI state repository with its timer started as configuration starts it.
 */
class Backend {
    val server = StubServer().start()
    val context = RuntimeEnvironment.getApplication()

    init {
        // Until the app has its manifest, the package has no versionName, which Settings reads.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).versionName = "1.2.0"
    }

    val settings = UtilsModule.provideSettings(context).apply { apiUrl = server.url }
    val device = UtilsModule.provideDevice(context, settings)
    val retrofit = NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(context, device, settings))
    val db = DatabaseModule.provideDatabase(context)
    val scope = CoroutinesScopesModule.providesCoroutineScope(CoroutinesDispatchersModule.providesDefaultDispatcher())
    val uiStateRepository: IUIStateRepository = UIStateRepository(scope).apply { runBlocking { initTimer(LocalDateTime.now()) } }

    /**
     * Signs Ben (user 1002) in through [authenticationRepository] with a login code that the stub's
     * portal confirms, then expires his token on the stub; gives that expired token.
     */
    suspend fun logInByCodeWithAnExpiredToken(authenticationRepository: IAuthenticationRepository): String? {
        val accounts = server.area<AccountArea>()
        Settings.Global.putString(context.contentResolver, Settings.Global.DEVICE_NAME, "Living room TV")
        authenticationRepository.generateLoginCode()
            .let { accounts.confirmLoginCode((it as Result.Success).value, accounts.logIn(accounts.user(1002)!!)) }
        authenticationRepository.getTokenForLoginCode()
        return DatabaseModule.provideUserDao(db).getUser()!!.token.also { accounts.expire(it) }
    }

    fun close() {
        scope.cancel()
        db.close()
        server.stop()
    }
}
