/*
 * Drives the client-side renderers that the launcher registered for each breed and inspects the
 * frame each render records. The render helper calls the renderer on a dog with a new pose stack
 * and a buffer source whose consumer overrides nothing, then reads getLastFrame for the texture,
 * pose and bones. The anim helper renders first so the animation controllers update before their
 * current animation name is read. Dogs are created against a fresh ClientLevel and never added to
 * it. The held-item checks read the draw record that the launcher context's item-in-hand renderer
 * keeps, clearing it before each run.
 */
package cafe.ohchihuahua.entity.client;

import static org.junit.jupiter.api.Assertions.*;

import cafe.ohchihuahua.TestGame;
import cafe.ohchihuahua.entity.ModEntities;
import cafe.ohchihuahua.entity.custom.ChihuahuaEntity;
import cafe.ohchihuahua.entity.custom.CustomDogEntity;
import cafe.ohchihuahua.entity.custom.GoldenRetrieverEntity;
import cafe.ohchihuahua.entity.custom.GreatDaneEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.VariantHolder;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.Launcher;
import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.GeoEntityRenderer.Frame;

class RenderingTest {
    /**
     * Set once per class from TestGame, whose cached launcher is loaded for the client dist.
     */
    private static Launcher launcher;

    @BeforeAll
    static void load() throws Exception { launcher = TestGame.load(Dist.CLIENT); }

    /**
     * Each call builds a new ClientLevel, so dogs share no level state; creation alone is enough
     * for rendering here.
     */
    private static <T extends CustomDogEntity> T dog(EntityType<T> type) { return type.m_20615_(new ClientLevel()); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Frame render(CustomDogEntity dog) {
        // A raw cast, because renderers is keyed by type with a wildcard renderer value; a type
        // without an entry would give null and fail on the next call.
        GeoEntityRenderer renderer = (GeoEntityRenderer) launcher.renderers.get(dog.getType());
        // The buffer source hands back a VertexConsumer with no overrides, so nothing is really
        // drawn; only the frame the renderer records afterwards is used.
        renderer.m_7392_(dog, 0f, 0f, new PoseStack(), type -> new VertexConsumer() {}, 15);
        return renderer.getLastFrame();
    }

    private static String anim(CustomDogEntity dog, String controller) {
        render(dog);
        // Rendering first matters: the controllers pick their animation during the render pass, so
        // reading without it would show whatever an earlier render left behind.
        return ((GeoEntity) dog).getAnimatableInstanceCache().getManager().getAnimationControllers().get(controller).getCurrentAnimationName();
    }

    private static void assertBone(Frame frame, String name, float scale) {
        // orElseThrow fails the test if the baked model lacks that bone name, and names are case
        // sensitive: the chihuahua uses "head" and the Golden Retriever "Head".
        GeoBone bone = frame.model().getBone(name).orElseThrow();
        // All three axis scales must equal the one value, and the bone name serves as the failure
        // message.
        assertEquals(List.of(scale, scale, scale), List.of(bone.getScaleX(), bone.getScaleY(), bone.getScaleZ()), name);
    }

    /** The client run registered one renderer of the breed's class per dog type. */
    @Test
    void clientRunMakesFiveRenderers() {
        // The whole type-to-renderer-class map is compared, so an extra or missing renderer fails
        // as surely as a wrong class.
        assertEquals(Map.of(ModEntities.CHIHUAHUA.get(), ChihuahuaRenderer.class, ModEntities.BORZOI.get(), BorzoiRenderer.class,
                ModEntities.GOLDEN_RETRIEVER.get(), GoldenRenderer.class, ModEntities.GREAT_DANE.get(), GreatDaneRenderer.class,
                ModEntities.PUG.get(), PugRenderer.class),
                launcher.renderers.entrySet().stream().collect(Collectors.toMap(Map.Entry::getKey, e -> e.getValue().getClass())));
    }

    /** Every variant of every breed renders with its own texture, a file that exists. */
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void eachVariantRendersItsTexture() {
        // Expected texture stems per breed, in enum declaration order; the Great Dane lists
        // great_dane0 twice because its model returns one texture for both constants.
        Map<EntityType<? extends CustomDogEntity>, List<String>> textures = Map.of(
                ModEntities.CHIHUAHUA.get(), List.of("chihuahua0", "chihuahua1", "chihuahua2", "chihuahua3"),
                ModEntities.BORZOI.get(), List.of("borzoi0", "borzoi1"),
                ModEntities.GOLDEN_RETRIEVER.get(), List.of("golden0", "golden1", "golden2"),
                ModEntities.PUG.get(), List.of("pug0", "pug1"),
                ModEntities.GREAT_DANE.get(), List.of("great_dane0", "great_dane0"));
        textures.forEach((type, names) -> {
            CustomDogEntity dog = dog(type);
            VariantHolder<Enum> holder = (VariantHolder<Enum>) dog;
            // All constants of the variant's enum are read from the current value, so the size
            // check below catches a variant added without a texture name.
            Enum[] variants = (Enum[]) holder.m_28554_().getDeclaringClass().getEnumConstants();
            assertEquals(names.size(), variants.length, type.toString());
            for (int i = 0; i < variants.length; i++) {
                // Constants are set in declaration order, so the index into names lines up with
                // the switch cases in each model.
                holder.m_28464_(variants[i]);
                ResourceLocation texture = render(dog).texture();
                // The expected location is puppypaws:textures/entity/texture.<stem>.png, with the
                // constant's name as the failure message.
                assertEquals(new ResourceLocation("puppypaws", "textures/entity/texture." + names.get(i) + ".png"), texture, variants[i].name());
                // Beyond comparing the location, the texture must also be found through
                // GeoModel.find.
                assertNotNull(GeoModel.find(texture));
            }
        });
    }

    /** An untamed baby is drawn at half size with a doubled head and no collar; grown and tamed, all back to 1. */
    @Test
    void babyAndCollarScaleBones() {
        // These two breeds were picked because their head bones are cased differently.
        for (var entry : Map.of(ModEntities.CHIHUAHUA.get(), "head", ModEntities.GOLDEN_RETRIEVER.get(), "Head").entrySet()) {
            CustomDogEntity dog = dog(entry.getKey());
            dog.setBaby(true);
            Frame baby = render(dog);
            // A new dog is untamed, so this baby frame must be scaled 0.5 overall, with the head
            // bone at 2 and the collar at 0.
            assertEquals(new Vector3f(0.5f), baby.pose().getScale(new Vector3f()));
            assertBone(baby, entry.getValue(), 2);
            assertBone(baby, "collar", 0);
            // Taming is set before the baby flag is cleared, so the adult frame reflects both
            // changes: pose scale 1, head 1, collar 1.
            dog.setTame(true);
            dog.setBaby(false);
            Frame adult = render(dog);
            assertEquals(new Vector3f(1), adult.pose().getScale(new Vector3f()));
            assertBone(adult, entry.getValue(), 1);
            assertBone(adult, "collar", 1);
        }
    }

    /** The chihuahua's pose turns (shakes) below 5 health only. */
    @Test
    void chihuahuaShakesBelowFiveHealth() {
        ChihuahuaEntity dog = dog(ModEntities.CHIHUAHUA.get());
        dog.setHealth(10);
        Frame healthy = render(dog);
        dog.setHealth(5);
        Frame atFive = render(dog);
        dog.setHealth(4.5f);
        Frame weak = render(dog);
        // Health 10 and exactly 5 give equal poses while 4.5 differs, so the shake applies only
        // strictly below 5.
        assertEquals(healthy.pose(), atFive.pose());
        assertNotEquals(atFive.pose(), weak.pose());
    }

    /** The predicates pick sit, walk, idle, scared, dig and attack/not as each state demands. */
    @Test
    void predicatesPickAnimations() {
        ChihuahuaEntity chihuahua = dog(ModEntities.CHIHUAHUA.get());
        // This is the chihuahua's controller name; the Golden Retriever's is "sit/walk/idle" and
        // the Great Dane's is "attack".
        String c = "walk/idle/scared";
        chihuahua.setInSittingPose(true);
        chihuahua.setOnGround(true);
        chihuahua.setDeltaMovement(new Vec3(0.1, 0, 0));
        // Even on the ground and moving at 0.1 on x, the sitting pose wins, so the result is sit.
        assertEquals("sit", anim(chihuahua, c));
        chihuahua.setInSittingPose(false);
        assertEquals("walk", anim(chihuahua, c));
        // Moving but off the ground does not count as walking, so idle plays.
        chihuahua.setOnGround(false);
        assertEquals("idle", anim(chihuahua, c));
        chihuahua.setOnGround(true);
        chihuahua.setDeltaMovement(new Vec3(0, 0, 0));
        // Still, on the ground and at 4 health, below 5, so scared is chosen over idle.
        chihuahua.setHealth(4);
        assertEquals("scared", anim(chihuahua, c));

        GoldenRetrieverEntity golden = dog(ModEntities.GOLDEN_RETRIEVER.get());
        golden.setOnGround(true);
        golden.setDeltaMovement(new Vec3(0, 0, 0.1));
        golden.setDigging(true);
        // While moving on the ground, digging is chosen over walk; sitting then overrides digging.
        assertEquals("dig", anim(golden, "sit/walk/idle"));
        golden.setInSittingPose(true);
        assertEquals("sit", anim(golden, "sit/walk/idle"));

        GreatDaneEntity dane = dog(ModEntities.GREAT_DANE.get());
        // A cooldown of 18 makes the controller play attack, and 0 makes it play not.
        dane.setAttackAnimCd(18);
        assertEquals("attack", anim(dane, "attack"));
        dane.setAttackAnimCd(0);
        assertEquals("not", anim(dane, "attack"));
    }

    /** A held bone is drawn in the GROUND context at the breed layer's offset; an empty hand draws nothing. */
    @Test
    void heldItemDrawnAtBreedOffset() {
        GreatDaneEntity dane = dog(ModEntities.GREAT_DANE.get());
        dane.setYRot(0);
        // At yaw 0, getLooking(1) is 1, as checked next, so the expected translation is
        // (getLooking(0) x 0.60, 1.2, 0.60).
        assertHeld(dane, new Vector3f((float) dane.getLooking(0) * 0.60f, 1.2f, (float) dane.getLooking(1) * 0.60f));
        assertEquals(1, dane.getLooking(1), 1e-6);
        ChihuahuaEntity chihuahua = dog(ModEntities.CHIHUAHUA.get());
        chihuahua.setYRot(90);
        // At yaw 90, the chihuahua's layer uses a factor of 0.17 on the look components and a
        // height of 0.28.
        assertHeld(chihuahua, new Vector3f((float) chihuahua.getLooking(0) * 0.17f, 0.28f, (float) chihuahua.getLooking(1) * 0.17f));
    }

    private static void assertHeld(CustomDogEntity dog, Vector3f expected) {
        // The item-in-hand renderer appends one entry per draw to this list, which lasts across
        // renders, so it is cleared before each check.
        List<ItemInHandRenderer.Drawn> drawn = launcher.context.m_234598_().drawn;
        drawn.clear();
        render(dog);
        assertEquals(List.of(), drawn, "empty hand");
        // Equips f_42500_ in the main hand; exactly one draw of that same item must follow.
        dog.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42500_));
        render(dog);
        assertEquals(1, drawn.size());
        ItemInHandRenderer.Drawn item = drawn.get(0);
        assertSame(dog, item.entity());
        assertSame(Items.f_42500_, item.stack().m_41720_());
        // The item must be drawn in the GROUND context and not flagged as left-handed.
        assertEquals(ItemDisplayContext.GROUND, item.context());
        assertFalse(item.leftHand());
        Vector3f actual = item.pose().getTranslation(new Vector3f());
        // Compared with a 1e-5 tolerance, since the offsets are float products of getLooking
        // results.
        assertTrue(expected.equals(actual, 1e-5f), expected + " vs " + actual);
    }
}
