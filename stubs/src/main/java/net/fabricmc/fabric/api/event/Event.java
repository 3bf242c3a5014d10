package net.fabricmc.fabric.api.event;

import java.util.ArrayList;

/** Fabric API stand-in. */
public class Event<T> extends ArrayList<T> {
    /**
     * Only appends; Fabric API's Event offers an invoker, absent here.
     */
    public void register(T handler) { add(handler); }
}
