/*
 * Declares the swap operations that a mixin adds to the player Inventory; the defaults only throw,
 * so every call relies on that mixin being applied.
 */
package com.evvavik.ourinventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.EntityEquipment;
import net.minecraft.world.item.ItemStack;

public interface IPlayerInventory {
    default void ourinventory$updateFrom(CollectiveState inv) { throw new UnsupportedOperationException("Mixin should override"); }
    default SavedInventory ourinventory$save() { throw new UnsupportedOperationException("Mixin should override"); }
    default void ourinventory$restore(SavedInventory inventory) { throw new UnsupportedOperationException("Mixin should override"); }

    /**
     * Holds references to an item list and an equipment set, as captured or restored by the mixin.
     */
    record SavedInventory(NonNullList<ItemStack> main, EntityEquipment equipment) { }
}
