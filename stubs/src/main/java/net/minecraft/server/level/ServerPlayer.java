package net.minecraft.server.level;

import java.util.*;

import net.minecraft.world.ItemStackWithSlot;
import net.minecraft.world.entity.player.Player;

/** Minecraft stand-in. */
public class ServerPlayer extends Player {
    /**
     * Stub-only field, filled by saveEverything.
     */
    public final List<ItemStackWithSlot> savedData = new ArrayList<>();

    public ServerPlayer(String name) { super(name); }
}
