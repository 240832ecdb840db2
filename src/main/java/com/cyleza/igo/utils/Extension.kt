/*
 * Declares a runtime-retained javax.inject qualifier for distinguishing injected bindings of one
 * type.
 */
package com.cyleza.igo.utils

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Extension
