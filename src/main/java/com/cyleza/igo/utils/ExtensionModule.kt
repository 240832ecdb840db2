/*
 * Supplies IDummyExtension to Dagger: the @Extension-qualified optional binding when one is bound,
 * otherwise a fresh object whose preDummy and postDummy do nothing.
 */
package com.cyleza.igo.utils

import dagger.Module
import dagger.Provides
import java.util.Optional

@Module
object ExtensionModule {

    @Provides
    fun provideDummyExtension(@Extension customExtension: Optional<IDummyExtension>): IDummyExtension {
        return if (customExtension.isPresent) customExtension.get() else object :
            IDummyExtension {
            override fun preDummy() {

            }

            override fun postDummy() {

            }
        }


    }
}
