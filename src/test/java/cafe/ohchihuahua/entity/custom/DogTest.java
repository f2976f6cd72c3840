/*
 * Exercises the dogs inside a ServerLevel through the same calls the game host makes. Before each
 * test, a flat grass world, a player owner and a chihuahua at (1.5, 0.5) are rebuilt. Randomness
 * is forced by putting a ScriptedRandom in the level's or the dog's random field, so spawn
 * variants, spawn items and taming rolls can be traced step by step, and the recorded bounds show
 * which odds were rolled. The tests check interaction results, stack counts, entity events,
 * dropped items, saved tags and played sounds. They also check the registered items' data and
 * their JSON assets on the classpath.
 */
package cafe.ohchihuahua.entity.custom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cafe.ohchihuahua.TestGame;
import cafe.ohchihuahua.TestGame.ScriptedRandom;
import cafe.ohchihuahua.entity.ModEntities;
import cafe.ohchihuahua.item.ModItems;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.VariantHolder;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.RecordItem;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The dogs in a server level, from the host's calls into the mod. */
class DogTest {
    /**
     * level, owner and dog are rebuilt by world() before every test, so no state carries over from
     * one test to the next.
     */
    private ServerLevel level;
    private Player owner;
    private ChihuahuaEntity dog;

    @BeforeAll
    static void load() throws Exception {
        // The server dist is loaded once per class through TestGame's cached launcher.
        TestGame.load(Dist.DEDICATED_SERVER);
    }

    @BeforeEach
    void world() {
        level = TestGame.flatWorld();
        owner = TestGame.player(level);
        // The dog stands one block along x from the owner at (0.5, 0.5), both on the grass at y
        // 64.
        dog = TestGame.spawn(ModEntities.CHIHUAHUA.get(), level, 1.5, 0.5);
    }

    /**
     * Returns the same stack that was put in the slot, so later count checks see what the mod
     * consumed from it.
     */
    private static ItemStack hold(Player player, Item item, int count) {
        ItemStack stack = new ItemStack(item, count);
        player.m_8061_(EquipmentSlot.MAINHAND, stack);
        return stack;
    }

    /**
     * Collects the stacks of all item entities in the level in list order, which is how a dog's
     * drops are seen.
     */
    private List<ItemStack> dropped() {
        return level.entities.stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).getItem()).toList();
    }

    /**
     * Reads a JSON file under /assets/puppypaws on the test classpath; if the file is missing, the
     * stream is null and the reader constructor throws.
     */
    private static JsonObject resource(String path) throws Exception {
        try (InputStreamReader in = new InputStreamReader(DogTest.class.getResourceAsStream("/assets/puppypaws/" + path))) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    @Test
    void spawnEggSpawnsADogWithARandomVariantAndIsUsedUpOutsideCreative() {
        // The level's first int roll is 3 and the second is 0; against the chihuahua constants
        // GOLD, LIGHT, BROWN, DARK, these give DARK for the first egg and GOLD for the second.
        level.f_46441_ = new ScriptedRandom().ints(3, 0);
        ItemStack eggs = hold(owner, ModItems.CHIHUAHUA_SPAWN_EGG.get(), 2);
        ForgeSpawnEggItem egg = (ForgeSpawnEggItem) eggs.m_41720_();
        // Using the egg on the grass block at y 63 puts the new dog at y 64, as asserted below.
        egg.useOn(new UseOnContext(owner, InteractionHand.MAIN_HAND, new BlockPos(4, 63, 4)));
        // The newest entity in the level's list is taken to be the dog this egg made.
        ChihuahuaEntity spawned = (ChihuahuaEntity) level.entities.get(level.entities.size() - 1);
        assertEquals(ChihuahuaEntity.ChihuahuaType.DARK, spawned.m_28554_());
        assertEquals(new BlockPos(4, 64, 4), spawned.m_20183_());
        // The first use, without the flag set, takes one egg from the stack of two.
        assertEquals(1, eggs.getCount());
        // With f_35937_ set, a second use still spawns a dog but leaves the count at 1.
        owner.m_150110_().f_35937_ = true;
        egg.useOn(new UseOnContext(owner, InteractionHand.MAIN_HAND, new BlockPos(4, 63, 4)));
        assertEquals(ChihuahuaEntity.ChihuahuaType.GOLD, ((ChihuahuaEntity) level.entities.get(level.entities.size() - 1)).m_28554_());
        assertEquals(1, eggs.getCount(), "not used up in creative");
    }

    @Test
    void oneSpawnInFiveHoldsAnItem() {
        Item[] held = new Item[3];
        // Each row lists the first and second float rolls: 0.19 passes the one-in-five check and
        // 0.05 then gives the disc, 0.1 passes and 0.9 gives f_42500_, and 0.2 fails, leaving the
        // hand empty.
        float[][] rolls = {{0.19f, 0.05f}, {0.1f, 0.9f}, {0.2f}};
        for (int i = 0; i < 3; i++) {
            // A row with one roll is padded with 0f, so each script has two floats.
            dog.f_19796_ = new ScriptedRandom().floats(rolls[i][0], rolls[i].length > 1 ? rolls[i][1] : 0f);
            // The hand is emptied before each pass, so an item from the previous row cannot carry
            // over.
            dog.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
            // m_6518_ is called as a spawn-egg spawn with null for the last two arguments.
            dog.m_6518_(level, new DifficultyInstance(), MobSpawnType.SPAWN_EGG, null, null);
            held[i] = dog.m_6844_(EquipmentSlot.MAINHAND).m_41720_();
        }
        assertEquals(List.of(ModItems.MUSIC_DISC_MELODY.get(), Items.f_42500_, Items.AIR), List.of(held));
    }

    @Test
    void aBoneTamesOneTimeInFourACookieOneInTwoAndEitherIsUsedUp() {
        // The int rolls are 1 and then 0: 1 fails the bound-4 roll made for f_42500_, and 0 passes
        // the bound-2 roll made for the cookie.
        ScriptedRandom random = new ScriptedRandom().ints(1, 0);
        dog.f_19796_ = random;
        ItemStack bones = hold(owner, Items.f_42500_, 5);
        // The feed returns PASS whether or not taming works; the failed attempt shows up as entity
        // event 6 and the success as event 7.
        assertEquals(InteractionResult.PASS, dog.m_6071_(owner, InteractionHand.MAIN_HAND));
        assertFalse(dog.m_21824_());
        assertEquals(6, level.entityEvents.get(level.entityEvents.size() - 1).id());
        // f_42500_ is used up even though this taming attempt failed.
        assertEquals(4, bones.getCount());
        ItemStack cookies = hold(owner, ModItems.BONE_COOKIE.get(), 3);
        assertEquals(InteractionResult.PASS, dog.m_6071_(owner, InteractionHand.MAIN_HAND));
        assertTrue(dog.m_21824_() && dog.m_21830_(owner));
        assertEquals(7, level.entityEvents.get(level.entityEvents.size() - 1).id());
        // Exactly two rolls were made, with bounds 4 and 2, one per feed.
        assertEquals(List.of(4, 2), random.bounds);
        assertEquals(2, cookies.getCount());
        // A second, untamed dog makes the next cookie click another taming attempt, now with
        // f_35937_ set.
        ChihuahuaEntity other = TestGame.spawn(ModEntities.CHIHUAHUA.get(), level, 2.5, 0.5);
        owner.m_150110_().f_35937_ = true;
        other.m_6071_(owner, InteractionHand.MAIN_HAND);
        assertEquals(2, cookies.getCount(), "not used up in creative");
    }

    @Test
    void aClientSideClickOnlyAnswersAndChangesNothing() {
        // On a client level the dog's click answers SUCCESS for f_42500_ but changes nothing: the
        // count stays 5, the dog stays untamed and no entity event is queued; f_42398_ gets PASS.
        ClientLevel client = new ClientLevel();
        Player player = TestGame.player(client);
        ChihuahuaEntity clientDog = TestGame.spawn(ModEntities.CHIHUAHUA.get(), client, 1.5, 0.5);
        ItemStack bones = hold(player, Items.f_42500_, 5);
        assertEquals(InteractionResult.SUCCESS, clientDog.m_6071_(player, InteractionHand.MAIN_HAND));
        assertEquals(5, bones.getCount());
        assertFalse(clientDog.m_21824_());
        assertTrue(client.entityEvents.isEmpty());
        hold(player, Items.f_42398_, 1);
        assertEquals(InteractionResult.PASS, clientDog.m_6071_(player, InteractionHand.MAIN_HAND));
    }

    @Test
    void theSneakingOwnerTakesTheHeldItemOrGivesOne() {
        // The dog is tamed to this owner, who sneaks, and the dog starts out holding one f_42500_.
        dog.m_21828_(owner);
        owner.setShiftKeyDown(true);
        dog.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42500_));
        ItemStack sticks = hold(owner, Items.f_42398_, 3);
        // The first click takes the dog's item out; it ends up as an item entity in the world, and
        // the dog's hand is left empty.
        assertEquals(InteractionResult.SUCCESS, dog.m_6071_(owner, InteractionHand.MAIN_HAND));
        assertTrue(dog.m_6844_(EquipmentSlot.MAINHAND).m_41619_());
        assertEquals(Items.f_42500_, dropped().get(0).m_41720_());
        // The second click, with an empty dog hand, gives the dog one item from the owner's three.
        assertEquals(InteractionResult.SUCCESS, dog.m_6071_(owner, InteractionHand.MAIN_HAND));
        assertEquals(1, dog.m_6844_(EquipmentSlot.MAINHAND).getCount());
        assertEquals(2, sticks.getCount());
        owner.m_150110_().f_35937_ = true;
        // With f_35937_ set and the dog's hand emptied, giving still works but the owner's stack
        // stays at 2.
        dog.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        dog.m_6071_(owner, InteractionHand.MAIN_HAND);
        assertTrue(dog.m_6844_(EquipmentSlot.MAINHAND).m_150930_(Items.f_42398_));
        assertEquals(2, sticks.getCount(), "not used up in creative");
    }

    @Test
    void meatHealsAHurtDogAndAtFullHealthPutsItInLove() {
        dog.m_21828_(owner);
        // At 5 of 10 health, the first piece of meat heals the dog to its 10 maximum without love;
        // at full health the second piece causes love. Each piece uses one.
        dog.setHealth(5);
        ItemStack beef = hold(owner, Items.COOKED_BEEF, 2);
        assertEquals(InteractionResult.SUCCESS, dog.m_6071_(owner, InteractionHand.MAIN_HAND));
        assertEquals(10, dog.m_21223_());
        assertEquals(1, beef.getCount());
        assertFalse(dog.isInLove());
        assertEquals(InteractionResult.SUCCESS, dog.m_6071_(owner, InteractionHand.MAIN_HAND));
        assertTrue(dog.isInLove());
        assertEquals(0, beef.getCount());
    }

    @Test
    void theOwnerTogglesSittingButAStrangerOrAnUntamedDogDoesNot() {
        dog.m_21828_(owner);
        // A target and a path to (10, 64, 10) are set first, so the click can be seen to clear
        // getTarget and finish the navigation.
        dog.m_6710_(owner);
        dog.f_21344_.moveTo(10, 64, 10, 1);
        assertEquals(InteractionResult.SUCCESS, dog.m_6071_(owner, InteractionHand.MAIN_HAND));
        assertTrue(dog.m_21827_());
        assertNull(dog.getTarget());
        assertTrue(dog.f_21344_.isDone());
        level.tick();
        // m_21827_ flips at once, but m_21825_ follows only after a level tick; a second click and
        // tick clear both.
        assertTrue(dog.m_21825_());
        dog.m_6071_(owner, InteractionHand.MAIN_HAND);
        level.tick();
        assertFalse(dog.m_21827_() || dog.m_21825_());
        Player stranger = TestGame.player(level);
        // Another player, not the owner, gets PASS from the tamed dog.
        assertEquals(InteractionResult.PASS, dog.m_6071_(stranger, InteractionHand.MAIN_HAND));
        ChihuahuaEntity untamed = TestGame.spawn(ModEntities.CHIHUAHUA.get(), level, 3.5, 0.5);
        // An untamed dog also answers PASS to the owner, and neither dog's m_21827_ is set.
        assertEquals(InteractionResult.PASS, untamed.m_6071_(owner, InteractionHand.MAIN_HAND));
        assertFalse(dog.m_21827_() || untamed.m_21827_());
    }

    @Test
    void aDyingDogDropsItsItemUnlessItCarriesTheCurseOfVanishing() {
        dog.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42500_));
        // 100 damage is far above the chihuahua's 10 maximum, so it dies and its f_42500_ drops.
        dog.hurt(new DamageSource(owner), 100);
        assertEquals(List.of(Items.f_42500_), dropped().stream().map(ItemStack::m_41720_).toList());
        assertTrue(dog.m_6844_(EquipmentSlot.MAINHAND).m_41619_());
        PugEntity pug = TestGame.spawn(ModEntities.PUG.get(), level, 3.5, 0.5);
        ItemStack cursed = new ItemStack(Items.f_42398_);
        cursed.enchant(Enchantments.VANISHING_CURSE, 1);
        pug.m_8061_(EquipmentSlot.MAINHAND, cursed);
        pug.hurt(new DamageSource(owner), 100);
        // The pug's item carries the vanishing curse, so its death adds no drop and the count
        // stays at the chihuahua's one.
        assertEquals(1, dropped().size());
    }

    @Test
    void twoDogsInLoveMakeAPupOfTheirBreed() {
        GreatDaneEntity mother = TestGame.spawn(ModEntities.GREAT_DANE.get(), level, 5.5, 5.5);
        GreatDaneEntity father = TestGame.spawn(ModEntities.GREAT_DANE.get(), level, 7.5, 5.5);
        mother.setInLove();
        father.setInLove();
        // Owner, chihuahua and two Danes make four entities; ticking stops when a fifth appears or
        // after 100 ticks, and index 4 is taken as the pup.
        for (int i = 0; i < 100 && level.entities.size() < 5; i++) {
            level.tick();
        }
        GreatDaneEntity pup = (GreatDaneEntity) level.entities.get(4);
        assertTrue(pup.m_6162_());
        assertNotNull(pup.m_28554_());
        // The pup is a baby with a variant set, and both parents have left love mode.
        assertFalse(mother.isInLove() || father.isInLove());
    }

    @Test
    void aSavedDogLoadsItsVariantItsOwnStateAndTheHostsTameOwnerAndSitting() {
        dog.m_28464_(ChihuahuaEntity.ChihuahuaType.GOLD);
        dog.m_21828_(owner);
        dog.m_21839_(true);
        ChihuahuaEntity loaded = ModEntities.CHIHUAHUA.get().m_20615_(level);
        // The tag comes from saveWithoutId and is loaded into a freshly created dog, so variant,
        // tame, owner and m_21827_ must all come back from the tag alone.
        loaded.load(dog.saveWithoutId(new CompoundTag()));
        assertEquals(ChihuahuaEntity.ChihuahuaType.GOLD, loaded.m_28554_());
        assertTrue(loaded.m_21824_() && loaded.m_21830_(owner) && loaded.m_21827_());
        GoldenRetrieverEntity golden = TestGame.spawn(ModEntities.GOLDEN_RETRIEVER.get(), level, 3.5, 0.5);
        golden.m_28464_(GoldenRetrieverEntity.GoldenType.DARK);
        golden.setDigging(true);
        GoldenRetrieverEntity goldenLoaded = ModEntities.GOLDEN_RETRIEVER.get().m_20615_(level);
        goldenLoaded.load(golden.saveWithoutId(new CompoundTag()));
        assertEquals(GoldenRetrieverEntity.GoldenType.DARK, goldenLoaded.m_28554_());
        assertFalse(goldenLoaded.getDigging(), "no dig goal runs after a load, so Digging starts cleared");
        GreatDaneEntity dane = TestGame.spawn(ModEntities.GREAT_DANE.get(), level, 5.5, 0.5);
        dane.m_28464_(GreatDaneEntity.GreatDaneType.DARK);
        dane.setAttackAnimCd(7);
        GreatDaneEntity daneLoaded = ModEntities.GREAT_DANE.get().m_20615_(level);
        daneLoaded.load(dane.saveWithoutId(new CompoundTag()));
        assertEquals(GreatDaneEntity.GreatDaneType.DARK, daneLoaded.m_28554_());
        // The Great Dane's attack cooldown of 7 survives the save and load together with its DARK
        // variant.
        assertEquals(7, daneLoaded.getAttackAnimCd());
    }

    /** An absent id reads as 0; the chihuahua's id 0 is GOLD, not its default, so only its unknown id is checked. */
    @Test
    void anAbsentOrUnknownVariantIdLoadsTheDefault() {
        List<EntityType<?>> types = List.of(ModEntities.CHIHUAHUA.get(), ModEntities.BORZOI.get(), ModEntities.GOLDEN_RETRIEVER.get(),
                ModEntities.GREAT_DANE.get(), ModEntities.PUG.get());
        List<String> keys = List.of("ChihuahuaType", "BorzoiType", "GoldenType", "GreatDaneType", "PugType");
        // The expected fallback constant for each breed, in the same order as types and keys.
        List<String> defaults = List.of("BROWN", "LIGHT", "GOLDEN", "LIGHT", "LIGHT");
        for (int i = 0; i < 5; i++) {
            // Only the chihuahua skips the empty tag; each other breed runs once with 99 and once
            // with no key.
            for (boolean absent : i > 0 ? new boolean[] {false, true} : new boolean[] {false}) {
                VariantHolder<?> loaded = (VariantHolder<?>) types.get(i).m_20615_(level);
                ((VariantHolder<Object>) loaded).m_28464_(loaded.m_28554_().getClass().getEnumConstants()[1]);
                CompoundTag tag = new CompoundTag();
                if (!absent) {
                    // 99 lies beyond the constants of every breed.
                    tag.m_128405_(keys.get(i), 99);
                }
                ((TamableAnimal) loaded).m_7378_(tag);
                assertEquals(defaults.get(i), loaded.m_28554_().toString(), keys.get(i) + (absent ? " absent" : " 99"));
            }
        }
    }

    /**
     * Plays an ambient sound, then a 1-damage hurt, then a killing hurt, and returns every sound
     * logged since, all at volume 0.4. Index 0 is the ambient sound, 1 and 2 the two hurts and 3
     * the death.
     */
    private SoundEvent[] sounds(TamableAnimal animal) {
        int before = level.sounds.size();
        animal.playAmbientSound();
        animal.hurt(new DamageSource(owner), 1);
        animal.hurt(new DamageSource(owner), 100);
        assertTrue(level.sounds.subList(before, level.sounds.size()).stream().allMatch(s -> s.volume() == 0.4f));
        return level.sounds.subList(before, level.sounds.size()).stream().map(Level.PlayedSound::sound).toArray(SoundEvent[]::new);
    }

    @Test
    void theChihuahuasOwnSoundsAreMappedToOggFiles() throws Exception {
        SoundEvent[] played = sounds(dog);
        JsonObject soundsJson = resource("sounds.json");
        // Index 2, the killing blow's hurt sound, is skipped because it repeats index 1.
        for (SoundEvent sound : List.of(played[0], played[1], played[3])) {
            assertEquals("puppypaws", sound.getLocation().getNamespace());
            // This is the first entry of the event's sounds array in sounds.json, a namespaced
            // name; the puppypaws: prefix is stripped to find the .ogg under sounds/.
            String name = soundsJson.getAsJsonObject(sound.getLocation().getPath()).getAsJsonArray("sounds").get(0).getAsString();
            assertNotNull(DogTest.class.getResource("/assets/puppypaws/sounds/" + name.substring("puppypaws:".length()) + ".ogg"), name);
        }
        assertEquals(List.of("entity.chihuahua.ambient", "entity.chihuahua.growling", "entity.chihuahua.death"),
                List.of(played[0], played[1], played[3]).stream().map(s -> s.getLocation().getPath()).toList());
    }

    @Test
    void theOtherDogsBarkPantAndWhineLikeWolves() {
        BorzoiEntity borzoi = TestGame.spawn(ModEntities.BORZOI.get(), level, 3.5, 0.5);
        // With int rolls 2 and then 0 scripted, the borzoi logs f_12617_, then f_12621_ for each
        // hurt, then f_12618_ for its death.
        borzoi.f_19796_ = new ScriptedRandom().ints(2, 0);
        assertEquals(List.of(SoundEvents.f_12617_, SoundEvents.f_12621_, SoundEvents.f_12621_, SoundEvents.f_12618_), List.of(sounds(borzoi)));
        PugEntity pug = TestGame.spawn(ModEntities.PUG.get(), level, 5.5, 0.5);
        pug.f_19796_ = new ScriptedRandom().ints(0);
        assertSame(SoundEvents.f_12622_, sounds(pug)[0], "untamed: pant");
        GreatDaneEntity dane = TestGame.spawn(ModEntities.GREAT_DANE.get(), level, 7.5, 0.5);
        dane.m_21828_(owner);
        // The tamed Great Dane at health 9, under 10, with a roll of 0 gives f_12625_.
        dane.setHealth(9);
        dane.f_19796_ = new ScriptedRandom().ints(0);
        assertSame(SoundEvents.f_12625_, sounds(dane)[0], "tame below 10 health: whine");
    }

    @Test
    void itemsCarryTheirNamesFoodDiscDataEggTypesAndModels() throws Exception {
        for (Item item : ForgeRegistries.ITEMS.entries().values()) {
            String id = ForgeRegistries.ITEMS.getKey(item).getPath();
            if (ForgeRegistries.ITEMS.getKey(item).getNamespace().equals("puppypaws")) {
                // Each puppypaws item needs a translation, which shows as translated text that
                // differs from its description key, and a model JSON under models/item.
                assertNotEquals(item.getDescriptionId(), Component.m_237115_(item.getDescriptionId()).getString(), id);
                assertNotNull(resource("models/item/" + id + ".json"), id);
            }
        }
        FoodProperties food = ModItems.BONE_COOKIE.get().m_41473_();
        // For the bone cookie, m_38744_ is 4, the saturation modifier is 0.3, it can be eaten at
        // any hunger and m_38746_ is false; its one effect is f_19612_ for 600 ticks with 0.3
        // probability.
        assertEquals(4, food.m_38744_());
        assertEquals(0.3f, food.getSaturationModifier());
        assertTrue(food.canAlwaysEat() && !food.m_38746_());
        assertEquals(0.3f, food.getEffects().get(0).probability());
        assertEquals(MobEffects.f_19612_, food.getEffects().get(0).effect().get().getEffect());
        assertEquals(600, food.getEffects().get(0).effect().get().getDuration());
        RecordItem disc = (RecordItem) ModItems.MUSIC_DISC_MELODY.get();
        // The disc gives comparator output 7, lasts 2480 ticks and stacks to 1.
        assertEquals(List.of(7, 2480, 1), List.of(disc.getAnalogOutput(), disc.getLengthInTicks(), disc.getMaxStackSize()));
        assertEquals(Rarity.RARE, disc.getRarity());
        // The disc's sound event path must be a key in sounds.json.
        assertTrue(resource("sounds.json").has(disc.getSound().getLocation().getPath()));
        assertNotEquals(disc.getDisplayName().key(), disc.getDisplayName().getString());
        ForgeSpawnEggItem egg = (ForgeSpawnEggItem) ModItems.GREAT_DANE_SPAWN_EGG.get();
        // The two egg colors, for layers 0 and 1, are given as hex RGB values.
        assertEquals(List.of(0x624738, 0x3C2B22), List.of(egg.getColor(0), egg.getColor(1)));
        assertSame(ModEntities.GREAT_DANE.get(), egg.getType());
        assertSame(ModEntities.PUG.get(), ((ForgeSpawnEggItem) ModItems.PUG_SPAWN_EGG.get()).getType());
        assertInstanceOf(Item.class, ModItems.DOG_TOY.get());
        // DOG_TOY is a plain Item whose m_41472_ is false.
        assertFalse(ModItems.DOG_TOY.get().m_41472_());
    }
}
