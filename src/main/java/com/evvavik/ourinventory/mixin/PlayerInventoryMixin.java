/*
 * Points a player's Inventory at the shared CollectiveState while keeping the player's own items
 * in their save data. updateFrom and restore reassign the items and equipment fields and keep the
 * player entity's equipment on the same object. Around Inventory.save, the player's original is
 * swapped in at the start and the shared state is reattached at the end.
 */
package com.evvavik.ourinventory.mixin;

import com.evvavik.ourinventory.CollectiveState;
import com.evvavik.ourinventory.EquipmentProxy;
import com.evvavik.ourinventory.IPlayerInventory;
import com.evvavik.ourinventory.OurInventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.ItemStackWithSlot;
import net.minecraft.world.entity.EntityEquipment;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.ValueOutput;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Inventory.class)
public class PlayerInventoryMixin implements IPlayerInventory {

	@Final
	@Shadow public Player player;

	@Mutable
	@Final
	@Shadow private NonNullList<ItemStack> items;

	@Mutable
	@Shadow @Final private EntityEquipment equipment;

	// Swap the player's own inventory back in so it is what gets saved
	@Inject(method = "save", at = @At("HEAD"))
	private void preWrite(ValueOutput.TypedOutputList<ItemStackWithSlot> list, CallbackInfo ci) {
		OurInventory.restorePlayer(this.player);
	}

	// Re-attach the shared inventory after saving
	@Inject(method = "save", at = @At("TAIL"))
	private void postWrite(ValueOutput.TypedOutputList<ItemStackWithSlot> list, CallbackInfo ci) {
		this.ourinventory$updateFrom(OurInventory.THE_COLLECTIVE);
	}

	@Override
	public void ourinventory$updateFrom(CollectiveState inv) {
		// Assigns the shared list itself, not a copy, so a change made through one player's
		// inventory is seen by every other player pointed at it.
		this.items = inv.data.main();
		this.equipment = EquipmentProxy.wrap(inv.data.equipment(), this.player);
		((LivingEntityAccessor) this.player).setEquipment(this.equipment);
	}

	@Override
	public IPlayerInventory.SavedInventory ourinventory$save() {
		// Returns the current references, so calling this after updateFrom would capture the
		// shared state rather than the player's own.
		return new IPlayerInventory.SavedInventory(this.items, this.equipment);
	}

	@Override
	public void ourinventory$restore(IPlayerInventory.SavedInventory inventory) {
		this.items = inventory.main();
		this.equipment = inventory.equipment();
		((LivingEntityAccessor) this.player).setEquipment(inventory.equipment());
	}
}
