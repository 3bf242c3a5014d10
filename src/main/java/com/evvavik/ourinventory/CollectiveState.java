/*
 * Holds one shared inventory, made of a main item list sized like a player inventory plus an
 * equipment set, and converts it to and from an NBT compound. toNbt writes each non-empty stack
 * into a single "Items" list tagged with a "Slot" byte. fromNbt builds a fresh state and routes
 * each entry back by that byte: main indices first, then 150 for offhand, then 100 and up for
 * armor. The armorSlots table built in the constructor lets fromNbt turn an armor number back into
 * an EquipmentSlot.
 */
package com.evvavik.ourinventory;

import java.util.Arrays;
import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.entity.EntityEquipment;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class CollectiveState {
    public final IPlayerInventory.SavedInventory data;
    private final EquipmentSlot[] armorSlots;

    public CollectiveState() {
        this.data = new IPlayerInventory.SavedInventory(NonNullList.withSize(Inventory.INVENTORY_SIZE, ItemStack.EMPTY), new EntityEquipment());
        // armorSlots is indexed by each armor slot's getIndex value, so fromNbt can map Slot minus
        // 100 straight to a slot; unused positions stay null and are skipped on load.
        List<EquipmentSlot> list = Arrays.stream(EquipmentSlot.values()).filter(s -> s.getType() == EquipmentSlot.Type.HUMANOID_ARMOR).toList();
        int max = list.stream().mapToInt(EquipmentSlot::getIndex).max().orElse(0);
        this.armorSlots = new EquipmentSlot[max + 1];
        for (EquipmentSlot slot : list) {
            this.armorSlots[slot.getIndex()] = slot;
        }
    }

    public CompoundTag toNbt(HolderLookup.Provider registries) {
        CompoundTag nbt = new CompoundTag();
        ListTag list = new ListTag();
        for (int i = 0; i < this.data.main().size(); i++) {
            ItemStack stack = this.data.main().get(i);
            if (!stack.isEmpty()) {
                CompoundTag itemTag = new CompoundTag();
                itemTag.putByte("Slot", (byte) i);
                list.add(stack.save(registries, itemTag));
            }
        }

        for (EquipmentSlot slot : Inventory.EQUIPMENT_SLOT_MAPPING.values()) {
            // Main hand is skipped, so only the other slots from the mapping are written after the
            // main list.
            if (slot == EquipmentSlot.MAINHAND) {
                continue;
            }
            ItemStack stack = this.data.equipment().get(slot);
            if (!stack.isEmpty()) {
                CompoundTag itemTag = new CompoundTag();
                // Offhand is stored as slot 150, armor as 100 + slot index
                byte slotId = (slot == EquipmentSlot.OFFHAND) ? (byte) 150 : (byte) (slot.getIndex() + 100);
                // (byte) 150 is stored as -106; the & 255 in fromNbt turns it back into 150.
                itemTag.putByte("Slot", slotId);
                list.add(stack.save(registries, itemTag));
            }
        }
        nbt.put("Items", list);
        return nbt;
    }

    public static CollectiveState fromNbt(HolderLookup.Provider registries, CompoundTag nbt) {
        CollectiveState state = new CollectiveState();
        ListTag list = nbt.getList("Items").orElse(new ListTag());
        for (int i = 0; i < list.size(); i++) {
            CompoundTag compound = list.getCompoundOrEmpty(i);
            // Masking with 255 reads the byte as unsigned, so 150 and the 100+ armor numbers
            // survive the signed cast; an entry missing Slot falls back to 0 and lands in main
            // slot 0.
            int slot = compound.getByteOr("Slot", (byte) 0) & 255;
            ItemStack stack = ItemStack.parse(registries, compound).orElse(ItemStack.EMPTY);

            // Ranges are checked in this order, so an index inside the main list always goes there
            // first; any other value, including an armor number with no matching slot, is dropped.
            if (slot >= 0 && slot < state.data.main().size()) {
                state.data.main().set(slot, stack);
            } else if (slot == 150) {
                state.data.equipment().set(EquipmentSlot.OFFHAND, stack);
            } else if (slot >= 100) {
                int armorIndex = slot - 100;
                if (armorIndex < state.armorSlots.length && state.armorSlots[armorIndex] != null) {
                    state.data.equipment().set(state.armorSlots[armorIndex], stack);
                }
            }
        }
        return state;
    }
}
