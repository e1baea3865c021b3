// Stand-in for FML's mod-file scan: reads the class path with ASM (loading nothing) for @Mod, @Mod.EventBusSubscriber and @CapabilityInject.
package net.minecraftforge.fml.loading;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.stream.Stream;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

public final class ClassScan {
    /**
     * Class files under these prefixes are never read, so no annotation in them is recorded; FML
     * scans every class of a mod file.
     */
    private static final String[] SKIPPED = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "com/google/", "org/", "junit/", "kotlin/", "META-INF/", "net/fabricmc/"};
    private static ClassScan instance;

    public record ModClass(String className, String modId) {
    }

    /** modId "" when the annotation names none; no dists means both. */
    public record Subscriber(String className, String modId, String bus, List<String> dists) {
    }

    public record FieldRef(String owner, String field) {
    }

    private final Set<String> seen = new HashSet<>();
    private final List<ModClass> mods = new ArrayList<>();
    private final List<Subscriber> subscribers = new ArrayList<>();
    private final Map<String, List<FieldRef>> capabilityInjects = new LinkedHashMap<>();
    private final Map<String, List<String>> annotated = new LinkedHashMap<>();

    public static synchronized ClassScan get() {
        if (instance == null) {
            instance = new ClassScan();
            instance.scan();
        }
        return instance;
    }

    public List<ModClass> mods() {
        return mods;
    }

    public List<Subscriber> subscribers() {
        return subscribers;
    }

    public List<FieldRef> capabilityInjects(String capabilityClassName) {
        return capabilityInjects.getOrDefault(capabilityClassName, Collections.emptyList());
    }

    /** Names of the classes carrying the annotation of this descriptor, as FML's scan data offers other mods (JEI). */
    public List<String> annotated(String descriptor) {
        return annotated.getOrDefault(descriptor, Collections.emptyList());
    }

    /**
     * The whole class path is read, following each jar manifest's Class-Path, where FML reads only
     * mod files.
     */
    private void scan() {
        List<Path> queue = new ArrayList<>();
        // A manifest-only jar (as Surefire starts the JVM with) names the real path in its Class-Path, read below.
        for (String entry : System.getProperty("java.class.path", "").split(File.pathSeparator)) {
            if (!entry.isEmpty()) {
                queue.add(Path.of(entry).toAbsolutePath().normalize());
            }
        }
        Set<Path> done = new HashSet<>();
        while (!queue.isEmpty()) {
            Path root = queue.remove(0);
            if (!done.add(root) || !Files.exists(root)) {
                continue;
            }
            try {
                if (Files.isDirectory(root)) {
                    try (Stream<Path> files = Files.walk(root)) {
                        for (Path file : (Iterable<Path>) files::iterator) {
                            if (wanted(root.relativize(file).toString().replace(File.separatorChar, '/'))) {
                                try (InputStream in = Files.newInputStream(file)) {
                                    read(in);
                                }
                            }
                        }
                    }
                } else if (root.toString().endsWith(".jar")) {
                    try (JarFile jar = new JarFile(root.toFile())) {
                        Manifest manifest = jar.getManifest();
                        String classPath = manifest == null ? null : manifest.getMainAttributes().getValue(Attributes.Name.CLASS_PATH);
                        if (classPath != null) {
                            for (String entry : classPath.trim().split("\\s+")) {
                                queue.add(Path.of(root.getParent().toUri().resolve(entry)).normalize());
                            }
                        }
                        for (JarEntry entry : Collections.list(jar.entries())) {
                            if (wanted(entry.getName())) {
                                try (InputStream in = jar.getInputStream(entry)) {
                                    read(in);
                                }
                            }
                        }
                    }
                }
            } catch (IOException | RuntimeException e) {
                throw new IllegalStateException("cannot scan " + root, e);
            }
        }
    }

    private static boolean wanted(String path) {
        if (!path.endsWith(".class") || path.endsWith("-info.class")) {
            return false;
        }
        for (String prefix : SKIPPED) {
            if (path.startsWith(prefix)) {
                return false;
            }
        }
        return true;
    }

    private void read(InputStream in) throws IOException {
        ClassReader reader = new ClassReader(in);
        String className = reader.getClassName().replace('/', '.');
        if (!seen.add(className)) {
            return;
        }
        reader.accept(new ClassVisitor(Opcodes.ASM9) {
            @Override
            public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                // Only class-level annotations are recorded, where FML's scan data also lists
                // annotations on fields and methods.
                annotated.computeIfAbsent(descriptor, k -> new ArrayList<>()).add(className);
                if (descriptor.equals("Lnet/minecraftforge/fml/common/Mod;")) {
                    return new AnnotationVisitor(Opcodes.ASM9) {
                        @Override
                        public void visit(String name, Object value) {
                            mods.add(new ModClass(className, (String) value));
                        }
                    };
                }
                if (!descriptor.equals("Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;")) {
                    return null;
                }
                String[] modIdAndBus = {"", "FORGE"};
                List<String> dists = new ArrayList<>();
                return new AnnotationVisitor(Opcodes.ASM9) {
                    @Override
                    public void visit(String name, Object value) {
                        modIdAndBus[0] = (String) value;
                    }

                    @Override
                    public void visitEnum(String name, String desc, String value) {
                        modIdAndBus[1] = value;
                    }

                    @Override
                    public AnnotationVisitor visitArray(String name) {
                        return new AnnotationVisitor(Opcodes.ASM9) {
                            @Override
                            public void visitEnum(String n, String desc, String value) {
                                dists.add(value);
                            }
                        };
                    }

                    @Override
                    public void visitEnd() {
                        subscribers.add(new Subscriber(className, modIdAndBus[0], modIdAndBus[1], dists));
                    }
                };
            }

            @Override
            public FieldVisitor visitField(int access, String fieldName, String descriptor, String signature, Object value) {
                return new FieldVisitor(Opcodes.ASM9) {
                    @Override
                    public AnnotationVisitor visitAnnotation(String annotation, boolean visible) {
                        return !annotation.equals("Lnet/minecraftforge/common/capabilities/CapabilityInject;") ? null : new AnnotationVisitor(Opcodes.ASM9) {
                            @Override
                            public void visit(String name, Object v) {
                                capabilityInjects.computeIfAbsent(((Type) v).getClassName(), k -> new ArrayList<>()).add(new FieldRef(className, fieldName));
                            }
                        };
                    }
                };
            }
        }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
    }
}
