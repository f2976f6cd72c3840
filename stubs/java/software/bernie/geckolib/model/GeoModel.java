// Stand-in for GeckoLib's GeoModel: names an animatable's geo, texture and animation files, and loads them.
package software.bernie.geckolib.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;

public abstract class GeoModel<T extends GeoAnimatable> {
    private final Map<ResourceLocation, BakedGeoModel> models = new HashMap<>();
    private final Map<ResourceLocation, Set<String>> animations = new HashMap<>();

    public abstract ResourceLocation getModelResource(T animatable);

    public abstract ResourceLocation getTextureResource(T animatable);

    public abstract ResourceLocation getAnimationResource(T animatable);

    // Bakes the geo file's bones once; each call starts a frame, so the bones go back to their baked scale.
    public BakedGeoModel getBakedModel(ResourceLocation location) {
        // GeckoLib bakes every model at resource reload and throws for an unknown one; here a
        // model is read on its first request and then kept.
        BakedGeoModel model = models.computeIfAbsent(location, key -> {
            Map<String, GeoBone> bones = new LinkedHashMap<>();
            for (JsonElement bone : read(key).getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject().getAsJsonArray("bones")) {
                String name = bone.getAsJsonObject().get("name").getAsString();
                bones.put(name, new GeoBone(name));
            }
            return new BakedGeoModel(bones);
        });
        model.bones().values().forEach(GeoBone::resetScale);
        return model;
    }

    public Set<String> getAnimationNames(T animatable) {
        return animations.computeIfAbsent(getAnimationResource(animatable), key -> read(key).getAsJsonObject("animations").keySet());
    }

    // The file at assets/<namespace>/<path> on the classpath; a missing one is an error.
    public static URL find(ResourceLocation location) {
        // GeckoLib reads these files through Minecraft's resource manager, not straight from the
        // classpath.
        URL url = GeoModel.class.getClassLoader().getResource("assets/" + location.getNamespace() + "/" + location.getPath());
        if (url == null) {
            throw new IllegalStateException("Missing resource " + location);
        }
        return url;
    }

    private static JsonObject read(ResourceLocation location) {
        try (Reader reader = new InputStreamReader(find(location).openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
