/*
 * Gives write access to LivingEntity's equipment field; @Mutable lets this generated setter assign
 * it even though the field is final.
 */
package com.evvavik.ourinventory.mixin;

import net.minecraft.world.entity.EntityEquipment;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(LivingEntity.class)
public interface LivingEntityAccessor {
	@Mutable
	@Accessor
	void setEquipment(EntityEquipment stacks);
}
