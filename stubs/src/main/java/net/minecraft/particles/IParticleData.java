// Stand-in for Minecraft's IParticleData: a particle to spawn (its type plus any parameters).
package net.minecraft.particles;

public interface IParticleData {
    ParticleType<?> getType();
}
