package standin.loader;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/**
 * Loads the mod as the loader stand-in does and has JUnit load the test classes through that class
 * loader, so the tests run on the classes Mixin patched.
 */
public class LoadTheModFirst implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            Thread.currentThread().setContextClassLoader(Loader.load());
        } catch (Exception e) {
            throw new IllegalStateException("the mod did not load", e);
        }
    }
}
