package net.minecraft.nbt;

import java.util.ArrayList;

/** Minecraft stand-in. */
public class ListTag extends ArrayList<CompoundTag> {
    /**
     * Throws on a bad index; the game's returns an empty CompoundTag.
     */
    public CompoundTag getCompoundOrEmpty(int index) { return get(index); }
}
