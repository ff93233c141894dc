/*
 * A Robolectric runner whose class-loader config adds three package prefixes to those loaded
 * outside Robolectric's instrumenting loader. For each test method it copies the default config
 * and only adds these exclusions.
 */
package standin;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric leaves kotlin.* classes, the kotlin-reflect stand-ins among them, to the outer class
 * loader. The packages those stand-ins name in their signatures are left there too, so a class
 * that implements or calls them links against the same classes.
 */
public class KotlinStubRunner extends RobolectricTestRunner {
    public KotlinStubRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        InstrumentationConfiguration.Builder builder =
                new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
        for (String name : new String[]{"vg.", "ng.", "fg."}) {
            // Each prefix ends in a dot, so it matches only that package and not packages whose
            // names merely begin with the same letters.
            builder.doNotAcquirePackage(name);
        }
        return builder.build();
    }
}
