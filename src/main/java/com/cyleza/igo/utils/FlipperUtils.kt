/*
 * Resolves the Flipper and SoLoader classes, methods and constructors by name once, in the
 * constructor, and then invokes them. They start SoLoader, check whether Flipper should run, and
 * build inspector, database and network plugins plus an OkHttp interceptor. The companion lazily
 * creates a single instance. A failed lookup sets a flag, and from then on getInstance returns
 * null without retrying. Plugins come back typed only as FlipperPlugin and the interceptor as Any.
 */
package com.cyleza.igo.utils

import android.content.Context
import com.facebook.flipper.android.AndroidFlipperClient
import com.facebook.flipper.core.FlipperClient
import com.facebook.flipper.core.FlipperPlugin
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import timber.log.Timber

/**
 * Gives access to Flipper through reflection, so the Flipper classes
 * are only needed when they are actually present in the build.
 */
class FlipperUtils {
    /**
     * SoLoader object created by reflection, used only as the receiver when init is invoked.
     */
    private val SoLoader: Any
    private val shouldEnableFlipperMethod: Method
    private val soLoaderInit: Method
    private val inspectorFlipperPluginConstructor: Constructor<*>
    private val descriptorMappingWithDefaults: Method
    private val databaseFlipperPluginConstructor: Constructor<*>
    private val networkFlipperPluginConstructor: Constructor<*>
    private val flipperOkHttpInterceptorConstructor: Constructor<*>

    /**
     * A missing class or method throws ClassNotFoundException or NoSuchMethodException here.
     * initFlipper catches these, so no partly built object is stored.
     */
    init {
        shouldEnableFlipperMethod = Class.forName("com.facebook.flipper.android.utils.FlipperUtils")
            .getMethod("shouldEnableFlipper", Context::class.java)
        soLoaderInit = Class.forName("com.facebook.soloader.SoLoader")
            .getMethod("init", Context::class.java, Boolean::class.javaPrimitiveType)
        SoLoader = Class.forName("com.facebook.soloader.SoLoader").newInstance()
        inspectorFlipperPluginConstructor =
            Class.forName("com.facebook.flipper.plugins.inspector.InspectorFlipperPlugin")
                .constructors[0]
        databaseFlipperPluginConstructor =
            Class.forName("com.facebook.flipper.plugins.databases.DatabasesFlipperPlugin")
                .constructors[0]
        networkFlipperPluginConstructor =
            Class.forName("com.facebook.flipper.plugins.network.NetworkFlipperPlugin")
                .constructors[0]
        descriptorMappingWithDefaults =
            Class.forName("com.facebook.flipper.plugins.inspector.DescriptorMapping")
                .getMethod("withDefaults")
        flipperOkHttpInterceptorConstructor =
            Class.forName("com.facebook.flipper.plugins.network.FlipperOkhttpInterceptor")
                .constructors[0]
    }

    /**
     * Below methods are needed to init Flipper.
     */
    fun initSoLoader(context: Context, nativeExoPackage: Boolean) {
        soLoaderInit.invoke(SoLoader, context, nativeExoPackage)
    }

    fun androidFlipperClient(context: Context): FlipperClient {
        // Unlike the other members, this calls AndroidFlipperClient directly rather than through
        // reflection.
        return AndroidFlipperClient.getInstance(context)
    }

    fun shouldEnableFlipper(context: Context): Boolean {
        // The method is static, so the receiver is null, and the boxed result is cast to Boolean.
        return shouldEnableFlipperMethod.invoke(null, context) as Boolean
    }

    /**
     * Below methods create Flipper plugin instances.
     */
    fun inspectorFlipperPlugin(context: Context): FlipperPlugin {
        // DescriptorMapping.withDefaults is static, and its result becomes the constructor's
        // second argument after the context.
        return inspectorFlipperPluginConstructor.newInstance(
            context,
            descriptorMappingWithDefaults.invoke(null)
        ) as FlipperPlugin
    }

    fun databaseFlipperPlugin(context: Context): FlipperPlugin {
        return databaseFlipperPluginConstructor.newInstance(context) as FlipperPlugin
    }

    fun networkFlipperPlugin(): FlipperPlugin {
        return networkFlipperPluginConstructor.newInstance() as FlipperPlugin
    }

    /**
     * Takes and returns Any, so the argument is not type-checked here; a wrong object only fails
     * inside newInstance.
     */
    fun flipperOkHttpInterceptor(networkFlipperPlugin: Any): Any {
        return flipperOkHttpInterceptorConstructor.newInstance(networkFlipperPlugin)
    }

    companion object {
        private var instance: FlipperUtils? = null
        /**
         * Once this is true, getInstance skips initFlipper and keeps returning null.
         */
        private var initError = false

        fun getInstance(): FlipperUtils? {
            if (instance == null && !initError) instance = initFlipper()
            return instance
        }

        /**
         * Assigns instance itself and returns it. When any exception is caught, it sets initError
         * and returns the still-null instance.
         */
        private fun initFlipper(): FlipperUtils? {
            try {
                instance =
                    FlipperUtils()
                Timber.d("Flipper initialised successfully.")
            } catch (e: ClassNotFoundException) {
                initError = true
                Timber.w(
                    "Failed to initialise Flipper. \n " +
                            "Probably one of reflection class names / paths changed. \n " +
                            "Was Flipper dependency updated recently? \n " +
                            "Was utils/Flipper.kt edited recently?"
                )
                e.printStackTrace()
            } catch (e: NoSuchMethodException) {
                initError = true
                e.printStackTrace()
                Timber.w(
                    "Failed to initialise Flipper. " +
                            "Probably one of reflection method names / arguments changed. \n " +
                            "Was Flipper dependency updated recently? \n " +
                            "Was utils/Flipper.kt edited recently?"
                )
            } catch (e: Exception) {
                // This catches the remaining reflection failures, such as instantiation or access
                // errors and an empty constructors array.
                initError = true
                e.printStackTrace()
                Timber.w("Failed to initialise Flipper.")
            }
            return instance
        }
    }
}
