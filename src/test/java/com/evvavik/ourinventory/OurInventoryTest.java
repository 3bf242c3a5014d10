/*
 * Checks the shared inventory through the stub server, mostly by driving Main's console over a
 * temporary world folder: unreadable or empty saves start empty, joined players share main, armor
 * and hand stacks, saves go to the world file, and each stored slot entry loads into place.
 */
package com.evvavik.ourinventory;

import static net.minecraft.world.entity.EquipmentSlot.*;
import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import java.util.List;

import net.minecraft.nbt.*;
import net.minecraft.server.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class OurInventoryTest {
    private static final ItemStack STONE = new ItemStack("stone", 1);

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Main reads these lines as standard input and saves once more at end of input, so each call
     * is one full server run on the same folder.
     */
    private String console(String... lines) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
        System.setOut(new PrintStream(printed));
        Main.main(new String[] {folder.getRoot().getPath()});
        System.setOut(out);
        return printed.toString();
    }

    private Path file() {
        return folder.getRoot().toPath().resolve("ourinventory.dat");
    }

    private void assertStartEmpties() throws Exception {
        // THE_COLLECTIVE is static and outlives a run, so this stone must be cleared by the next
        // start for inv to print nothing.
        OurInventory.THE_COLLECTIVE.data.main().set(0, STONE);
        assertEquals("", console("join A", "inv A"));
    }

    @Test
    public void startLoadsEmptyWithoutAReadableCollective() throws Exception {
        assertStartEmpties();
        Files.writeString(file(), "not nbt");
        assertStartEmpties();
        // The unreadable bytes are kept, unchanged, beside the save in a .bad file.
        assertEquals("not nbt", Files.readString(Path.of(file() + ".bad")));
        NbtIo.writeCompressed(new CompoundTag(), file());
        assertStartEmpties();
    }

    @Test
    public void joinedPlayersShareMainArmorAndHands() throws Exception {
        MinecraftServer server = new MinecraftServer(folder.getRoot().toPath());
        server.start();
        ServerPlayer a = new ServerPlayer("A"), b = new ServerPlayer("B");
        server.placeNewPlayer(a);
        server.placeNewPlayer(b);
        a.getInventory().setItem(0, STONE);
        b.getInventory().setItem(39, STONE);
        a.getInventory().setItem(40, STONE);
        // Slot 0 is the selected hotbar slot, since nothing changes the selection, so A's stone
        // there is B's mainhand; B's slot 39 is A's head and A's slot 40 is B's offhand.
        assertEquals(List.of(STONE, STONE, STONE), List.of(b.getItemBySlot(MAINHAND), a.getItemBySlot(HEAD), b.getItemBySlot(OFFHAND)));
    }

    @Test
    public void savesPlayersOwnInventoryAndTheWorldsSharedOne() throws Exception {
        // A: [] shows the player's own saved slot list empty while inv still lists both stacks.
        assertEquals("A: []\n0: 1 stone\n39: 2 stone\n", console("join A", "give A 0 stone 1", "give A 39 stone 2", "save", "inv A"));
        assertEquals("0: 1 stone\n39: 2 stone\n", console("join C", "inv C"));
    }

    @Test
    public void worldLoadDecodesEachSlot() throws Exception {
        ListTag items = new ListTag();
        // {Slot, count}: no Slot at -1, no item at count 0
        for (int[] entry : new int[][] {{150, 1}, {101, 2}, {104, 3}, {36, 4}, {99, 5}, {2, 6}, {2, 7}, {-1, 8}, {5, 9}, {5, 0}}) {
            CompoundTag item = new CompoundTag();
            if (entry[0] >= 0) {
                item.putByte("Slot", (byte) entry[0]);
            }
            items.add(entry[1] > 0 ? new ItemStack("stone", entry[1]).save(null, item) : item);
        }
        CompoundTag collective = new CompoundTag(), root = new CompoundTag();
        collective.put("Items", items);
        root.put("collective", collective);
        NbtIo.writeCompressed(root, file());
        // The expected lines put the Slot-less entry in 0, keep the later slot-2 entry, turn 101
        // into 37 and 150 into 40, and show nothing for 104, 36, 99 or the item-less slot-5 entry.
        assertEquals("0: 8 stone\n2: 7 stone\n37: 2 stone\n40: 1 stone\n", console("join C", "inv C"));
    }
}
