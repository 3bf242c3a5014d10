package net.minecraft.world.entity.player;

import java.util.Map;

import net.minecraft.core.NonNullList;
import net.minecraft.world.ItemStackWithSlot;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.ValueOutput;

/** Minecraft stand-in. */
public class Inventory {
    public static final int INVENTORY_SIZE = 36;
    public static final Map<Integer, EquipmentSlot> EQUIPMENT_SLOT_MAPPING = Map.of(36, EquipmentSlot.FEET, 37, EquipmentSlot.LEGS, 38, EquipmentSlot.CHEST, 39, EquipmentSlot.HEAD, 40, EquipmentSlot.OFFHAND);

    public final Player player;
    private final NonNullList<ItemStack> items = NonNullList.withSize(INVENTORY_SIZE, ItemStack.EMPTY);
    private final EntityEquipment equipment;
    /**
     * Stays 0 in this stub, which has no setter like the game's setSelectedSlot.
     */
    private int selected;

    public Inventory(Player player, EntityEquipment equipment) {
        this.player = player;
        this.equipment = equipment;
    }

    public ItemStack getItem(int slot) { return slot < INVENTORY_SIZE ? items.get(slot) : equipment.get(EQUIPMENT_SLOT_MAPPING.get(slot)); }

    public void setItem(int slot, ItemStack stack) {
        if (slot < INVENTORY_SIZE) {
            items.set(slot, stack);
        } else {
            equipment.set(EQUIPMENT_SLOT_MAPPING.get(slot), stack);
        }
    }

    public ItemStack getSelectedItem() { return items.get(selected); }
    public void setSelectedItem(ItemStack stack) { items.set(selected, stack); }

    public void save(ValueOutput.TypedOutputList<ItemStackWithSlot> output) {
        for (int slot = 0; slot <= 40; slot++) {
            if (!getItem(slot).isEmpty()) {
                output.add(new ItemStackWithSlot(slot, getItem(slot)));
            }
        }
    }
}
