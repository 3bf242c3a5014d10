package com.evvavik.ourinventory;

import java.util.Optional;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

/** A stack in NBT, beside the "Slot" byte of its tag; empty when the tag holds none. */
public record ItemStackNbt(ItemStack stack) {
    public CompoundTag toNbt(HolderLookup.Provider registries, CompoundTag tag) {
        return this.stack.save(registries, tag);
    }

    public static Optional<ItemStack> fromNbt(HolderLookup.Provider registries, CompoundTag tag) {
        return ItemStack.parse(registries, tag);
    }
}
