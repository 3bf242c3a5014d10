package net.minecraft.world.level.storage;

/** Minecraft stand-in. */
public record LevelResource(String id) {
    public static final LevelResource ROOT = new LevelResource(".");
}
