/*
 * Declares a runtime-retained Dagger qualifier for the main-thread coroutine dispatcher binding.
 */
package com.cyleza.igo.coroutines

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class MainDispatcher
