// Stand-in for Minecraft's ParticleTypes.
package net.minecraft.core.particles;

/**
 * Only two of Minecraft's particle types exist here.
 */
public class ParticleTypes {
    public static final ParticleType<BlockParticleOption> f_123794_ = new ParticleType<>("block");
    public static final SimpleParticleType f_123759_ = new SimpleParticleType("poof");
}
