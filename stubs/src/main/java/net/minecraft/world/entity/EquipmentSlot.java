package net.minecraft.world.entity;

/** Minecraft stand-in. */
public enum EquipmentSlot {
    /**
     * Lacks the game's BODY and other non-humanoid slots.
     */
    MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD;

    public Type getType() { return ordinal() < 2 ? Type.HAND : Type.HUMANOID_ARMOR; }
    public int getIndex() { return ordinal() < 2 ? ordinal() : ordinal() - 2; }

    public enum Type { HAND, HUMANOID_ARMOR }
}
