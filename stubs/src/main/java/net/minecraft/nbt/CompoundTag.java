/*
 * Holds plain Java values rather than the game's Tag objects.
 */
package net.minecraft.nbt;

import java.util.*;

/** Minecraft stand-in. */
public class CompoundTag extends HashMap<String, Object> {
    public void putByte(String key, byte value) { put(key, value); }

    private <T> Optional<T> get(String key, Class<T> type) { return Optional.ofNullable(get(key)).filter(type::isInstance).map(type::cast); }

    public Optional<CompoundTag> getCompound(String key) { return get(key, CompoundTag.class); }
    public Optional<ListTag> getList(String key) { return get(key, ListTag.class); }
    public byte getByteOr(String key, byte defaultValue) { return get(key, Byte.class).orElse(defaultValue); }
}
