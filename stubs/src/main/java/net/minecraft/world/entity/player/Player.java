package net.minecraft.world.entity.player;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;

/** Minecraft stand-in. */
public class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory(this, this.equipment);

    public Player(String name) { this.name = name; }

    public Inventory getInventory() { return inventory; }
    /**
     * Derived from the name, offline style; the game uses the profile's id.
     */
    public UUID getUUID() { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()); }
    public Component getName() { return () -> name; }
}
