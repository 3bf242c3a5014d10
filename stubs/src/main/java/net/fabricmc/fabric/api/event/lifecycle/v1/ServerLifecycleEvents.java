/*
 * Only two of Fabric API's lifecycle events are here.
 */
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;

/** Fabric API stand-in. */
public class ServerLifecycleEvents {
    public static final Event<ServerStarting> SERVER_STARTING = new Event<>();
    public static final Event<BeforeSave> BEFORE_SAVE = new Event<>();

    public interface ServerStarting { void onServerStarting(MinecraftServer server); }
    public interface BeforeSave { void onBeforeSave(MinecraftServer server, boolean flush, boolean force); }
}
