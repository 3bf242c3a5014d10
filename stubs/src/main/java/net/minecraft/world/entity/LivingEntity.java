package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;

/** Minecraft stand-in. */
public abstract class LivingEntity {
    protected final EntityEquipment equipment = new EntityEquipment();

    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.get(slot); }
}
