package net.minecraft.core;

/** Minecraft stand-in. */
public interface HolderLookup {
    /**
     * Declares none of the game's lookup methods.
     */
    interface Provider { }
}
