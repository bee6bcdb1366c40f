// Stand-in for the Fabric loader: reads fabric.mod.json, has the real Mixin library apply the mixins it names
// through a class loader of its own, and calls the mod's entrypoints; main then starts the game stand-in.
package standin.loader;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.service.MixinService;

public final class Loader {
    /** The entrypoints called, in order, as class.method. */
    public static final List<String> CALLED = new ArrayList<>();
    private static ClassLoader classes;

    public static void main(String[] args) throws Exception {
        load().loadClass("standin.game.Game").getMethod("main", String[].class).invoke(null, (Object) args);
    }

    /** Loads the mod once per JVM and returns the class loader that holds it. */
    public static synchronized ClassLoader load() throws Exception {
        if (classes != null) {
            return classes;
        }
        JsonObject mod;
        try (Reader reader = new InputStreamReader(Loader.class.getResourceAsStream("/fabric.mod.json"),
                StandardCharsets.UTF_8)) {
            mod = JsonParser.parseReader(reader).getAsJsonObject();
        }
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (JsonElement config : mod.getAsJsonArray("mixins")) {
            Mixins.addConfiguration(config.getAsString());
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        classes = new MixinClassLoader(Loader.class.getClassLoader(),
                ((StandInService) MixinService.getService()).createTransformer());
        call(mod, "main", "onInitialize");
        call(mod, "client", "onInitializeClient");
        return classes;
    }

    private static void call(JsonObject mod, String entrypoint, String method) throws Exception {
        for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(entrypoint)) {
            Class<?> type = classes.loadClass(name.getAsString());
            type.getMethod(method).invoke(type.getConstructor().newInstance());
            CALLED.add(type.getName() + "." + method);
            System.out.println("loader: called " + type.getName() + "." + method);
        }
    }
}
