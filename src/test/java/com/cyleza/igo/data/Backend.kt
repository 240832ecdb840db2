package com.cyleza.igo.data

import com.cyleza.igo.coroutines.CoroutinesDispatchersModule
import com.cyleza.igo.coroutines.CoroutinesScopesModule
import com.cyleza.igo.data.local.DatabaseModule
import com.cyleza.igo.data.remote.NetworkModule
import com.cyleza.igo.utils.UtilsModule
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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

    fun close() {
        scope.cancel()
        db.close()
        server.stop()
    }
}
