// Part of the loader stand-in: a child-first class loader that passes each class through Mixin's transformer.
package standin.loader;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

final class MixinClassLoader extends ClassLoader {
    /** Left to the parent: the JDK, Mixin and its libraries, logging, JUnit and this package. */
    private static final List<String> PARENT_FIRST = List.of("java.", "javax.", "jdk.", "sun.", "com.sun.",
            "org.spongepowered.", "org.objectweb.asm.", "com.google.", "org.slf4j.", "org.junit.", "org.opentest4j.",
            "org.apiguardian.", "standin.loader.");
    private final IMixinTransformer transformer;

    MixinClassLoader(ClassLoader parent, IMixinTransformer transformer) {
        super(parent);
        this.transformer = transformer;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null) {
                return loaded;
            }
            URL url = PARENT_FIRST.stream().anyMatch(name::startsWith) ? null
                    : getResource(name.replace('.', '/') + ".class");
            if (url == null) {
                return super.loadClass(name, resolve);
            }
            try (InputStream in = url.openStream()) {
                // The resolve argument is ignored for classes defined here, whereas
                // ClassLoader.loadClass calls resolveClass when it is true.
                byte[] bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
                return defineClass(name, bytes, 0, bytes.length);
            } catch (IOException e) {
                throw new ClassNotFoundException(name, e);
            }
        }
    }
}
