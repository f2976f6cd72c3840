// Stand-in for Minecraft's FollowParentGoal: a baby keeps near the nearest grown one of its kind.
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;
import net.minecraft.world.entity.animal.Animal;

public class FollowParentGoal extends Goal {
    private final Animal animal;
    private final double speedModifier;
    private Animal parent;

    public FollowParentGoal(Animal animal, double speedModifier) {
        this.animal = animal;
        this.speedModifier = speedModifier;
    }

    @Override
    public boolean m_8036_() {
        if (animal.getAge() >= 0) {
            return false;
        }
        parent = animal.m_9236_().entities.stream()
                .filter(e -> e.getClass() == animal.getClass() && ((Animal) e).getAge() >= 0 && animal.distanceToSqr(e) < 64)
                .map(Animal.class::cast).min(Comparator.comparingDouble(animal::distanceToSqr)).orElse(null);
        return parent != null && animal.distanceToSqr(parent) >= 9;
    }

    @Override
    public boolean m_8045_() {
        double distance = animal.distanceToSqr(parent);
        return animal.getAge() < 0 && parent.m_6084_() && distance >= 9 && distance <= 256;
    }

    /**
     * Minecraft repaths only every ten ticks; here moveTo runs on every tick.
     */
    @Override
    public void m_8037_() { animal.f_21344_.moveTo(parent, speedModifier); }
}
