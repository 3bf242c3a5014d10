package net.minecraft.server;

import java.io.IOException;
import java.nio.file.*;
import java.util.*;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.core.HolderLookup;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.level.storage.LevelResource;

/** Minecraft stand-in: fires Fabric API's events where the game does. */
public class MinecraftServer {
    private final Path world;
    public final Map<String, ServerPlayer> players = new LinkedHashMap<>();

    public MinecraftServer(Path world) { this.world = world; }

    public HolderLookup.Provider registryAccess() { return new HolderLookup.Provider() { }; }
    public Path getWorldPath(LevelResource resource) { return world.resolve(resource.id()); }

    public void start() throws IOException {
        Files.createDirectories(world);
        ServerLifecycleEvents.SERVER_STARTING.forEach(handler -> handler.onServerStarting(this));
    }

    public void placeNewPlayer(ServerPlayer player) {
        players.put(player.getName().getString(), player);
        // Passes null as sender, where Fabric API supplies a PacketSender.
        ServerPlayConnectionEvents.JOIN.forEach(handler -> handler.onPlayReady(new ServerGamePacketListenerImpl(player), null, this));
    }

    public void saveEverything() {
        ServerLifecycleEvents.BEFORE_SAVE.forEach(handler -> handler.onBeforeSave(this, true, false));
        // Each player's slots are only copied into savedData in memory; no player file is written,
        // unlike the game.
        for (ServerPlayer player : players.values()) {
            player.savedData.clear();
            player.getInventory().save(player.savedData::add);
        }
    }
}
