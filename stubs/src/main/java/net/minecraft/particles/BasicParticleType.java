// Stand-in for Minecraft's BasicParticleType: a particle type without parameters, itself the particle data.
package net.minecraft.particles;

public class BasicParticleType extends ParticleType<BasicParticleType> implements IParticleData {
    @Override
    public BasicParticleType getType() {
        return this;
    }
}
