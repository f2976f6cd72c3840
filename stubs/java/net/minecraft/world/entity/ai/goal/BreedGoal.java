// Stand-in for Minecraft's BreedGoal: an animal in love goes to a partner in love and, after 60
// ticks together, they breed.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.Animal;

public class BreedGoal extends Goal {
    private final Animal animal;
    private final double speedModifier;
    private Animal partner;
    private int loveTime;

    public BreedGoal(Animal animal, double speedModifier) {
        this.animal = animal;
        this.speedModifier = speedModifier;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (!animal.isInLove()) {
            return false;
        }
        // Minecraft picks the nearest partner in love within eight blocks; this takes the first
        // one in the level's entity list within that range.
        partner = animal.m_9236_().entities.stream()
                .filter(e -> e instanceof Animal other && animal.canMate(other) && animal.distanceToSqr(other) < 64)
                .map(Animal.class::cast).findFirst().orElse(null);
        return partner != null;
    }

    @Override
    public boolean m_8045_() { return partner.m_6084_() && partner.isInLove() && loveTime < 60; }

    @Override
    public void m_8041_() {
        partner = null;
        loveTime = 0;
    }

    @Override
    public void m_8037_() {
        animal.f_21344_.moveTo(partner, speedModifier);
        if (++loveTime >= 60 && animal.distanceToSqr(partner) < 9) {
            animal.spawnChildFromBreeding((ServerLevel) animal.m_9236_(), partner);
        }
    }
}
