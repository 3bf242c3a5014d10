package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

/** Minecraft stand-in. */
public record ItemStackWithSlot(int slot, ItemStack stack) { }
