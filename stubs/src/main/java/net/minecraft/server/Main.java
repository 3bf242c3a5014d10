/*
 * Replaces the game's console with join, give, inv and save words on the stub server; other words
 * are ignored, and stop or end of input saves once more.
 */
package net.minecraft.server;

import java.nio.file.Path;
import java.util.Scanner;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

/** Minecraft stand-in: the server start, with a console. */
public class Main {
    public static void main(String[] args) throws Exception {
        MinecraftServer server = new MinecraftServer(Path.of(args[0]));
        server.start();
        Scanner console = new Scanner(System.in);
        for (String line; console.hasNextLine() && !(line = console.nextLine()).equals("stop"); ) {
            String[] words = line.split(" ");
            switch (words[0]) {
                case "join" -> server.placeNewPlayer(new ServerPlayer(words[1]));
                case "give" -> server.players.get(words[1]).getInventory().setItem(Integer.parseInt(words[2]), new ItemStack(words[3], Integer.parseInt(words[4])));
                case "inv" -> {
                    Inventory inventory = server.players.get(words[1]).getInventory();
                    for (int slot = 0; slot <= 40; slot++) {
                        if (!inventory.getItem(slot).isEmpty()) {
                            System.out.println(slot + ": " + inventory.getItem(slot));
                        }
                    }
                }
                case "save" -> {
                    server.saveEverything();
                    server.players.forEach((name, player) -> System.out.println(name + ": " + player.savedData));
                }
            }
        }
        server.saveEverything();
    }
}
