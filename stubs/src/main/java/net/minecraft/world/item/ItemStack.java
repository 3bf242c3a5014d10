/*
 * Records compare item and count, while the game's ItemStack keeps identity equality.
 */
package net.minecraft.world.item;

import java.util.Optional;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;

/** Minecraft stand-in. */
public record ItemStack(String item, int count) {
    public static final ItemStack EMPTY = new ItemStack("air", 0);

    public boolean isEmpty() { return count <= 0; }

    public CompoundTag save(HolderLookup.Provider registries, CompoundTag tag) {
        tag.put("id", item);
        tag.putByte("count", (byte) count);
        return tag;
    }

    public static Optional<ItemStack> parse(HolderLookup.Provider registries, CompoundTag tag) {
        return Optional.ofNullable((String) tag.get("id")).map(id -> new ItemStack(id, tag.getByteOr("count", (byte) 1)));
    }

    @Override
    public String toString() { return count + " " + item; }
}
