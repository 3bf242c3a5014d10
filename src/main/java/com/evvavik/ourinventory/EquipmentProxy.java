/*
 * Routes get and set for MAINHAND to the given player's Inventory and passes every other slot
 * straight to the wrapped EntityEquipment, so offhand and armor are read and written in the
 * wrapped object itself.
 */
package com.evvavik.ourinventory;

import net.minecraft.world.entity.EntityEquipment;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class EquipmentProxy {
    // The shared equipment as one player sees it: mainhand is that player's selected hotbar stack.
    public static EntityEquipment wrap(EntityEquipment shared, Player player) {
        return new EntityEquipment() {
            @Override
            public ItemStack get(EquipmentSlot slot) {
                return slot == EquipmentSlot.MAINHAND ? player.getInventory().getSelectedItem() : shared.get(slot);
            }

            @Override
            public void set(EquipmentSlot slot, ItemStack stack) {
                if (slot == EquipmentSlot.MAINHAND) {
                    // Writes into whichever hotbar slot is selected at the time of the call.
                    player.getInventory().setSelectedItem(stack);
                } else {
                    shared.set(slot, stack);
                }
            }
        };
    }
}
