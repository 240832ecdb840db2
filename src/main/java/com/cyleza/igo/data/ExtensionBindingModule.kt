/*
 * Declares optional Dagger bindings, so an @Extension-qualified Optional is present only when
 * another module binds that interface.
 */
package com.cyleza.igo.data

import com.cyleza.igo.utils.Extension
import dagger.BindsOptionalOf
import dagger.Module

@Module
abstract class ExtensionBindingModule {

    @BindsOptionalOf
    @Extension
    abstract fun bindPlaybackExtension(): IPlaybackExtension

    @BindsOptionalOf
    @Extension
    abstract fun bindConfigurationExtension(): IConfigurationExtension
}
