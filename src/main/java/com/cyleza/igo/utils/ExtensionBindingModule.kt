/*
 * Declares to Dagger an optional, @Extension-qualified IDummyExtension binding that may be left
 * unbound.
 */
package com.cyleza.igo.utils

import dagger.BindsOptionalOf
import dagger.Module

@Module
abstract class ExtensionBindingModule {
    @BindsOptionalOf
    @Extension
    abstract fun bindDummyExtension(): IDummyExtension
}
