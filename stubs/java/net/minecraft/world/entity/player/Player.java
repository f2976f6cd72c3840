// Stand-in for Minecraft's Player: hands, sneaking, creative abilities and attacking.
package net.minecraft.world.entity.player;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();

    public Player(Level level) { super(EntityType.PLAYER, level); }

    public Abilities m_150110_() { return abilities; }

    /** Hits an entity; a hit counts as the player's last hurt mob. */
    public void attack(LivingEntity target) {
        if (target.hurt(new DamageSource(this), (float) getAttributeValue(Attributes.f_22281_))) {
            m_21335_(target);
        }
    }
}
