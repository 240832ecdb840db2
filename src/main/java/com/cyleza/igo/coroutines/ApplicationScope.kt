/*
 * Marks the application-wide CoroutineScope with a runtime-retained Dagger qualifier, so it is
 * told apart from other CoroutineScope bindings.
 */
package com.cyleza.igo.coroutines

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class ApplicationScope
