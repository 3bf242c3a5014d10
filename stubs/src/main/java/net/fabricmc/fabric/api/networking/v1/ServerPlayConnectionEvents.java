package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

/** Fabric API stand-in. */
public class ServerPlayConnectionEvents {
    public static final Event<Join> JOIN = new Event<>();

    /**
     * Fabric API types sender as PacketSender.
     */
    public interface Join { void onPlayReady(ServerGamePacketListenerImpl handler, Object sender, MinecraftServer server); }
}
