// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

public final class SoundEvents {
    /**
     * Carry no sound id, unlike Minecraft's.
     */
    public static final SoundEvent STONE_HIT = new SoundEvent();
    public static final SoundEvent SHEEP_SHEAR = new SoundEvent();
}
