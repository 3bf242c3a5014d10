/*
 * Runs one shared inventory for each player who joins a server. The world's ourinventory.dat is
 * read into THE_COLLECTIVE when the server starts and rewritten before each world save. On join,
 * the player's own inventory is recorded in originalInventories, and their Inventory is then
 * pointed at the shared state. restorePlayer hands the recorded inventory back, which the
 * Inventory mixin uses around its own save.
 */
package com.evvavik.ourinventory;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtAccounter;
import net.minecraft.nbt.NbtIo;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.storage.LevelResource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OurInventory implements ModInitializer {
    public static final String MOD_ID = "ourinventory";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    /**
     * Marked volatile because load replaces the whole object, so readers on other threads see the
     * newest instance.
     */
    public static volatile CollectiveState THE_COLLECTIVE = new CollectiveState();

    public static final ConcurrentHashMap<UUID, IPlayerInventory.SavedInventory> originalInventories = new ConcurrentHashMap<>();

    @Override
    public void onInitialize() {
        ServerLifecycleEvents.SERVER_STARTING.register(this::load);
        ServerLifecycleEvents.BEFORE_SAVE.register((server, flush, force) -> save(server));

        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            ServerPlayer player = handler.getPlayer();
            // The player's own inventory must be captured before updateFrom, which replaces the
            // very fields ourinventory$save returns.
            originalInventories.put(player.getUUID(), ((IPlayerInventory) player.getInventory()).ourinventory$save());
            ((IPlayerInventory)player.getInventory()).ourinventory$updateFrom(THE_COLLECTIVE);
            LOGGER.info("Player {} has connected to the shared inventory.", player.getName().getString());
        });
    }

    private void save(MinecraftServer server) {
        try {
            CompoundTag root = new CompoundTag();
            root.put("collective", THE_COLLECTIVE.toNbt(server.registryAccess()));
            Path path = server.getWorldPath(LevelResource.ROOT).resolve("ourinventory.dat");
            NbtIo.writeCompressed(root, path);
        } catch (Exception e) {
            LOGGER.error("Failed to save shared inventory data", e);
        }
    }

    private void load(MinecraftServer server) {
        Path path = server.getWorldPath(LevelResource.ROOT).resolve("ourinventory.dat");
        if (!Files.exists(path)) {
            THE_COLLECTIVE = new CollectiveState();
            return;
        }
        try {
            CompoundTag nbt = NbtIo.readCompressed(path, NbtAccounter.unlimitedHeap());
            // A file without a "collective" compound throws here and goes through the same
            // recovery as a corrupt file.
            CompoundTag collectiveNbt = nbt.getCompound("collective").orElseThrow();
            THE_COLLECTIVE = CollectiveState.fromNbt(server.registryAccess(), collectiveNbt);
        } catch (Exception e) {
            LOGGER.error("Failed to load shared inventory data", e);
            // Moving the unreadable file aside to ourinventory.dat.bad keeps it from being
            // overwritten by the next save, which writes the fresh empty state.
            path.toFile().renameTo(Path.of(path + ".bad").toFile());
            THE_COLLECTIVE = new CollectiveState();
        }
    }

    public static void restorePlayer(Player player) {
        IPlayerInventory.SavedInventory original = originalInventories.get(player.getUUID());
        // A player with no entry, meaning no join was recorded for that UUID in this run, keeps
        // their current fields.
        if (original != null) {
            ((IPlayerInventory) player.getInventory()).ourinventory$restore(original);
        }
    }
}
