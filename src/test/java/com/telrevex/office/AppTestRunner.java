/*
 * A Robolectric runner that keeps the backend package out of each sandbox's instrumenting class
 * loader.
 */
package com.telrevex.office;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric, with the backend stand-in left to the ordinary class loader, so that one server
 * serves every sandbox of the run.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Adds one exclusion to Robolectric's default configuration for the method; everything
        // else loads as usual.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("backend").build();
    }
}
