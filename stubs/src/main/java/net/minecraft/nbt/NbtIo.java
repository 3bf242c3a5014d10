package net.minecraft.nbt;

import java.io.*;
import java.nio.file.*;
import java.util.zip.*;

/** Minecraft stand-in: NBT files as gzip'd Java serialization. */
public class NbtIo {
    public static void writeCompressed(CompoundTag tag, Path path) throws IOException {
        try (ObjectOutputStream out = new ObjectOutputStream(new GZIPOutputStream(Files.newOutputStream(path)))) {
            out.writeObject(tag);
        }
    }

    /**
     * The accounter is ignored, unlike the game's size and depth checks.
     */
    public static CompoundTag readCompressed(Path path, NbtAccounter accounter) throws IOException, ClassNotFoundException {
        try (ObjectInputStream in = new ObjectInputStream(new GZIPInputStream(Files.newInputStream(path)))) {
            return (CompoundTag) in.readObject();
        }
    }
}
