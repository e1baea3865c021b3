// Stand-in for Forge's launcher's Mixin part: a Java agent that boots the real Mixin library and passes every loaded class through its transformer.
package net.minecraftforge.fml.loading.mixin;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.jar.Manifest;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class MixinAgent {
    /** The configs added at start, in order: those named by MixinConfigs in class-path manifests, then the agent's arguments. */
    public static final Set<String> CONFIGS = new LinkedHashSet<>();

    private MixinAgent() {
    }

    public static void premain(String args, Instrumentation inst) {
        // Mixin's console logger prints INFO to System.out; during start-up that goes to stderr, so that a
        // launcher reading the child's stdout (Surefire's fork) sees nothing of ours there.
        PrintStream out = System.out;
        System.setOut(System.err);
        try {
            MixinBootstrap.init();
            CONFIGS.addAll(manifestConfigs());
            if (args != null) {
                for (String name : args.split(",")) {
                    if (!name.isBlank()) CONFIGS.add(name.trim());
                }
            }
            for (String config : CONFIGS) Mixins.addConfiguration(config);
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            // The Mixin side is set to CLIENT whatever dist is loaded later, where Forge's
            // launcher sets it from the side being launched.
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            IMixinTransformer transformer = ((StandInMixinService) MixinService.getService()).createTransformer();
            inst.addTransformer(new Transformer(transformer));
        } catch (Throwable t) {
            halt("Mixin could not start", t);
        } finally {
            System.setOut(out);
        }
    }

    private static Set<String> manifestConfigs() throws IOException {
        Set<String> names = new LinkedHashSet<>();
        // Every manifest visible to the system class loader is checked for MixinConfigs, where
        // Forge reads that attribute only from mod files.
        Enumeration<URL> manifests = ClassLoader.getSystemClassLoader().getResources("META-INF/MANIFEST.MF");
        while (manifests.hasMoreElements()) {
            try (InputStream in = manifests.nextElement().openStream()) {
                String value = new Manifest(in).getMainAttributes().getValue("MixinConfigs");
                if (value == null) continue;
                for (String name : value.split(",")) {
                    if (!name.isBlank()) names.add(name.trim());
                }
            }
        }
        return names;
    }

    static void halt(String what, Throwable t) {
        System.err.println("[MixinAgent] " + what + "; stopping.");
        t.printStackTrace();
        System.err.flush();
        System.out.flush();
        Runtime.getRuntime().halt(1);
    }

    private static final class Transformer implements ClassFileTransformer {
        private final IMixinTransformer mixin;

        Transformer(IMixinTransformer mixin) {
            this.mixin = mixin;
        }

        @Override
        public byte[] transform(ClassLoader loader, String className, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
            if (loader == null || className == null || redefined != null || skipped(className)) return null;
            try {
                String name = className.replace('/', '.');
                byte[] out = mixin.transformClassBytes(name, name, bytes);
                return out == bytes ? null : out;
            } catch (Throwable t) {
                halt("Mixin failed on " + className, t);
                return null;
            }
        }

        private static boolean skipped(String className) {
            return className.startsWith("java/") || className.startsWith("javax/") || className.startsWith("jdk/")
                    || className.startsWith("sun/") || className.startsWith("com/sun/")
                    || className.startsWith("org/spongepowered/") || className.startsWith("org/objectweb/asm/")
                    || className.startsWith("net/minecraftforge/fml/loading/mixin/");
        }
    }
}
