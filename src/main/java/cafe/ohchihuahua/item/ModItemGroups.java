/*
 * Builds one creative-mode tab in the "puppypaws" namespace that lists the spawn eggs, the bone
 * cookie and the music disc from ModItems. Every ModItems lookup sits inside a lambda, so each
 * .get() runs only when the builder invokes those callbacks, after the item registry has been
 * filled. A Forge RegistryObject throws if .get() is called before its entry is registered.
 */
package cafe.ohchihuahua.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModItemGroups {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "puppypaws");

    /**
     * The id "chihuahua_spawn_egg" also names an item, but tabs live in their own registry, so the
     * two ids do not collide.
     */
    public static final RegistryObject<CreativeModeTab> PUPPYPAWS_GROUP = CREATIVE_MODE_TABS.register("chihuahua_spawn_egg", () ->
            CreativeModeTab.builder().m_257941_(Component.m_237115_("itemgroup.puppypaws"))
                    .m_257737_(() -> new ItemStack(ModItems.BONE_COOKIE.get())).m_257501_((displayContext, entries) -> {
                        entries.m_246326_(ModItems.CHIHUAHUA_SPAWN_EGG.get());
                        entries.m_246326_(ModItems.BORZOI_SPAWN_EGG.get());
                        entries.m_246326_(ModItems.GOLDEN_SPAWN_EGG.get());
                        entries.m_246326_(ModItems.GREAT_DANE_SPAWN_EGG.get());
                        entries.m_246326_(ModItems.PUG_SPAWN_EGG.get());
                        entries.m_246326_(ModItems.BONE_COOKIE.get());
                        entries.m_246326_(ModItems.MUSIC_DISC_MELODY.get());
                    }).m_257652_());
}
