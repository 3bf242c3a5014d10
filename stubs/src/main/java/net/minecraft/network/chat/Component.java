package net.minecraft.network.chat;

/** Minecraft stand-in. */
public interface Component { String getString(); }
