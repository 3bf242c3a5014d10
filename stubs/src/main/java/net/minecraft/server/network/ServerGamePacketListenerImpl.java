/*
 * Holds only the player, unlike Minecraft's listener, which is tied to a live connection.
 */
package net.minecraft.server.network;

import net.minecraft.server.level.ServerPlayer;

/** Minecraft stand-in. */
public record ServerGamePacketListenerImpl(ServerPlayer player) {
    public ServerPlayer getPlayer() { return player; }
}
