// The start: a stand-in for Forge's mod loader. It loads the mod of META-INF/mods.toml as Forge
// would, in a server run or a client run, and prints what the mod registered.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class Launcher {
    public final Dist dist;
    public final String modId;
    public final IEventBus modEventBus = IEventBus.create();
    public final EntityRendererProvider.Context context = new EntityRendererProvider.Context(new ItemInHandRenderer());
    public final Map<EntityType<?>, EntityRenderer<?>> renderers = new LinkedHashMap<>();
    private final List<Class<?>> modClasses = new ArrayList<>();

    /** Reads mods.toml and finds the classes beside it. */
    public Launcher(Dist dist) throws IOException, URISyntaxException, ClassNotFoundException {
        this.dist = dist;
        URL modsToml = Launcher.class.getResource("/META-INF/mods.toml");
        try (InputStream in = modsToml.openStream()) {
            Matcher matcher = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            // Takes only the first modId in the file; Forge loads every mod the file lists.
            this.modId = matcher.find() ? matcher.group(1) : null;
        }
        Path root = Path.of(modsToml.toURI()).getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                modClasses.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, Launcher.class.getClassLoader()));
            }
        }
    }

    /** Constructs the @Mod class with its bus current, then registers its mod-bus subscribers for this side. */
    public Object constructMod() throws ReflectiveOperationException {
        FMLJavaModLoadingContext.setCurrent(new FMLJavaModLoadingContext(modEventBus));
        Class<?> modClass = modClasses.stream()
                .filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
                .findFirst().orElseThrow(() -> new IllegalStateException("No @Mod class for " + modId));
        Object mod = modClass.getConstructor().newInstance();
        for (Class<?> c : modClasses) {
            Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            // Only mod-bus subscribers are registered here; Forge also puts FORGE-bus subscribers
            // on its game event bus.
            if (subscriber != null && subscriber.modid().equals(modId) && subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD
                    && Arrays.asList(subscriber.value()).contains(dist)) {
                modEventBus.register(c);
            }
        }
        return mod;
    }

    /** Posts the registry events, then attributes, spawn placements and, in a client run, renderers. */
    public void loadRegistries() throws IOException {
        for (Registry<?> registry : List.of(ForgeRegistries.SOUND_EVENTS, ForgeRegistries.ENTITY_TYPES, ForgeRegistries.ITEMS, Registries.f_279569_)) {
            modEventBus.post(new RegisterEvent(registry));
        }
        // No setup events such as FMLCommonSetupEvent are posted, unlike Forge.
        modEventBus.post(new EntityAttributeCreationEvent());
        modEventBus.post(new SpawnPlacementRegisterEvent());
        if (dist == Dist.CLIENT) {
            EntityRenderersEvent.RegisterRenderers event = new EntityRenderersEvent.RegisterRenderers();
            modEventBus.post(event);
            event.providers.forEach((type, provider) -> renderers.put(type, provider.create(context)));
        }
        Language.load(modId);
    }

    public static Launcher load(Dist dist) throws Exception {
        Launcher launcher = new Launcher(dist);
        launcher.constructMod();
        launcher.loadRegistries();
        return launcher;
    }

    /** Each id the mod registered, with its display name where the lang file has one. */
    public List<String> registeredLines() {
        List<String> lines = new ArrayList<>();
        ForgeRegistries.SOUND_EVENTS.entries().forEach((id, sound) -> add(lines, "sound_event " + id, null, id.getNamespace()));
        ForgeRegistries.ENTITY_TYPES.entries().forEach((id, type) -> add(lines, "entity_type " + id + " " + type.getWidth() + "x"
                + type.getHeight() + " " + type.getCategory(), Component.m_237115_(type.getDescriptionId()), id.getNamespace()));
        ForgeRegistries.ITEMS.entries().forEach((id, item) -> add(lines, "item " + id, Component.m_237115_(item.getDescriptionId()), id.getNamespace()));
        Registries.f_279569_.entries().forEach((id, tab) -> add(lines, "creative_mode_tab " + id, tab.getDisplayName(), id.getNamespace()));
        renderers.forEach((type, renderer) -> lines.add("renderer " + ForgeRegistries.ENTITY_TYPES.getKey(type) + " " + renderer.getClass().getSimpleName()));
        return lines;
    }

    private void add(List<String> lines, String line, Component name, String namespace) {
        if (namespace.equals(modId)) {
            lines.add(name == null || name.getString().equals(name.key()) ? line : line + " \"" + name.getString() + "\"");
        }
    }

    public static void main(String[] args) throws Exception {
        Launcher launcher = load(args.length > 0 && args[0].equals("client") ? Dist.CLIENT : Dist.DEDICATED_SERVER);
        System.out.println(launcher.dist + " run of " + launcher.modId + ":");
        launcher.registeredLines().forEach(System.out::println);
    }
}
