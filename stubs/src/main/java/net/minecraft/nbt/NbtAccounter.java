package net.minecraft.nbt;

/** Minecraft stand-in. */
public class NbtAccounter {
    /**
     * Tracks no size or depth here.
     */
    public static NbtAccounter unlimitedHeap() { return new NbtAccounter(); }
}
