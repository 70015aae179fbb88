/*
 * Every test here runs under this runner, which builds on Robolectric's default instrumentation
 * and changes only how one package is loaded.
 */
package com.tortabex.ello.grammar

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * Keeps io.objectbox out of each sandbox's class loader: its native library loads once per JVM.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    /**
     * The trailing dot matches the package and its subpackages by prefix.
     */
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("io.objectbox.").build()
}
