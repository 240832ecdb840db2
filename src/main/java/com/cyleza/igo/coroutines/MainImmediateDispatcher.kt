/*
 * Declares a Dagger qualifier annotation for the immediate main dispatcher, kept in binary output
 * rather than at runtime.
 */
package com.cyleza.igo.coroutines

import javax.inject.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class MainImmediateDispatcher
