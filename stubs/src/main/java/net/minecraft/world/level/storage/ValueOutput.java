package net.minecraft.world.level.storage;

/** Minecraft stand-in. */
public interface ValueOutput {
    /**
     * Declares only add; Minecraft's list also has isEmpty.
     */
    interface TypedOutputList<T> { void add(T value); }
}
