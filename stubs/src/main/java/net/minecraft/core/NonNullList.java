package net.minecraft.core;

import java.util.*;

/** Minecraft stand-in. */
public class NonNullList<E> extends ArrayList<E> {
    private NonNullList(List<E> list) { super(list); }

    /**
     * Unlike the game's, this list accepts null and can grow.
     */
    public static <E> NonNullList<E> withSize(int size, E defaultValue) { return new NonNullList<>(Collections.nCopies(size, defaultValue)); }
}
