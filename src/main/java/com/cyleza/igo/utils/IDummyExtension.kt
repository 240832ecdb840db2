/*
 * Hook interface with preDummy and postDummy calls, supplied through ExtensionModule.
 */
package com.cyleza.igo.utils

interface IDummyExtension {
    fun preDummy()
    fun postDummy()
}
