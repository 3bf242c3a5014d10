package net.minecraft.world.entity;

import java.util.EnumMap;

import net.minecraft.world.item.ItemStack;

/** Minecraft stand-in. */
public class EntityEquipment {
    private final EnumMap<EquipmentSlot, ItemStack> items = new EnumMap<>(EquipmentSlot.class);

    public ItemStack get(EquipmentSlot slot) { return items.getOrDefault(slot, ItemStack.EMPTY); }
    /**
     * Returns nothing here, while Minecraft's set returns the replaced stack.
     */
    public void set(EquipmentSlot slot, ItemStack stack) { items.put(slot, stack); }
}
