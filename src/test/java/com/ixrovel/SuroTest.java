/*
 * Runs the Suro plugin inside a Server built on a temporary folder and checks three things: the
 * config it keeps, the world's entities and what it prints. start makes a new Server and enables
 * the plugin, with System.out redirected into a buffer that printed searches; restore puts the
 * real stream back. Tests act only through Server calls such as join, quit, killZombie and plugin
 * enable or disable, or by firing events on its PluginManager.
 */
package com.ixrovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixrovel.utils.Items;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import net.minecraft.server.v1_8_R3.NBTTagCompound;

import org.bukkit.Difficulty;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SuroTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final PrintStream stdout = System.out;
	/**
	 * Holds all output since start, so printed can match text from any earlier step of the same
	 * test.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;
	private World world;

	@Before
	public void start() throws Exception {
		// Autoflush moves each println into the buffer at once, and the UTF-8 here must match the
		// decoding in printed for the § signs to compare.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server = new Server(folder.getRoot());
		world = server.getWorld("world");
		server.enablePlugin();
	}

	@After
	public void restore() {
		System.setOut(stdout);
	}

	/**
	 * enablePlugin builds a new plugin instance, and disablePlugin drops the old listeners along
	 * with the old PluginManager; players and entities in the Server stay.
	 */
	private void reload() throws Exception {
		server.disablePlugin();
		server.enablePlugin();
	}

	private boolean printed(String text) throws Exception {
		return out.toString("UTF-8").contains(text);
	}

	/**
	 * getStringList yields an empty list, not null, when the key is missing.
	 */
	private List<String> entry(String key) {
		return Suro.plugin.getConfig().getStringList("Zombies.Alice." + key);
	}

	/**
	 * Alice gets 3 diamonds in slot 0, 2 iron ingots named Schatz in slot 4 and an iron helmet,
	 * standing at 10, 64, 5; the expected item lists below give them in that order.
	 */
	private Player alice() {
		Player alice = server.join("Alice");
		alice.getInventory().setItem(0, new ItemStack(Material.DIAMOND, 3, (short) 0));
		alice.getInventory().setItem(4, Items.createItem(Material.IRON_INGOT, 0, "Schatz", 2));
		alice.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET, 1, (short) 0));
		alice.setLocation(new Location(world, 10, 64, 5, 0, 0));
		return alice;
	}

	private void assertFrozenAliceZombie() {
		assertEquals(1, world.getEntities().size());
		Zombie zombie = (Zombie) world.getEntities().get(0);
		assertEquals("Alice", zombie.getCustomName());
		assertEquals(10, zombie.getLocation().getX(), 0);
		assertEquals(Material.WOOD_BUTTON, zombie.getEquipment().getHelmet().getType());
		NBTTagCompound nbt = new NBTTagCompound();
		// The handle starts with NoAI 0, so reading 1 shows that the plugin set the tag that stops
		// the zombie's AI.
		zombie.getHandle().c(nbt);
		assertEquals(1, nbt.getByte("NoAI"));
	}

	@Test
	public void enableRecordsStartDayOnceAndRestoresNothingWithoutZombies() throws Exception {
		assertTrue(printed("SuroZombie-System wurde §aerfolgreich §7geladen"));
		assertTrue(world.getEntities().isEmpty());
		// The first enable stores today's date as dd:MM:yy; once it is set to 01:01:20 and saved,
		// the reload must leave it, so an existing date is not replaced.
		assertEquals(new SimpleDateFormat("dd:MM:yy").format(new Date()), Suro.plugin.getConfig().getString("Spieltag"));
		Suro.plugin.getConfig().set("Spieltag", "01:01:20");
		Suro.plugin.saveConfig();
		reload();
		assertEquals("01:01:20", Suro.plugin.getConfig().getString("Spieltag"));
	}

	@Test
	public void restartAndReloadRestoreEachZombieOnce() throws Exception {
		server.quit(alice());
		server.disablePlugin();
		server = new Server(folder.getRoot());
		world = server.getWorld("world");
		// The plain zombie spawned before enabling sits at index 0. If enable and reload each
		// restored Alice's zombie, two would remain after it is removed instead of one.
		world.spawn(new Location(world, 10, 64, 5, 0, 0), Zombie.class);
		server.enablePlugin();
		reload();
		world.getEntities().remove(0);
		assertFrozenAliceZombie();
	}

	@Test
	public void disableSavesOnlinePlayersWithoutSpawning() throws Exception {
		alice();
		server.disablePlugin();
		assertTrue(world.getEntities().isEmpty());
		server.enablePlugin();
		assertTrue(world.getEntities().isEmpty());
		assertEquals(Arrays.asList("10.0", "64.0", "5.0", "0.0", "0.0", "world"), entry("location"));
		assertEquals(Arrays.asList("264:0:3:null", "265:0:2:Schatz", "306:0:1:null"), entry("items"));
	}

	@Test
	public void firstJoinRegistersUpToTheStartDayAndKicksAfterIt() throws Exception {
		server.join("Alice");
		// The past date is set in the loaded config only, without saving. Bob joins after it and
		// is kicked, and a kick takes him out of the online players, so getPlayer gives null.
		Suro.plugin.getConfig().set("Spieltag", "01:01:20");
		server.join("Bob");
		assertNull(server.getPlayer("Bob"));
		assertTrue(printed("Der Start war am 01.01.20"));
		reload();
		assertEquals(Arrays.asList("Alice"), Suro.plugin.getConfig().getStringList("Connected.players"));
	}

	@Test
	public void quitLeavesFrozenZombieWithItemsAndRaisesPeaceful() throws Exception {
		world.setDifficulty(Difficulty.PEACEFUL);
		// Server.quit fires the quit event before removing Alice from the online players, so she
		// is still online while the plugin handles it.
		server.quit(alice());
		assertFrozenAliceZombie();
		assertEquals(Arrays.asList("264:0:3:null", "265:0:2:Schatz", "306:0:1:null"), entry("items"));
		assertEquals(Difficulty.NORMAL, world.getDifficulty());
		assertTrue(printed("[to Alice] Die Difficulty wurde von §lPeaceful §fauf §lNormal §fgesetzt"));
	}

	@Test
	public void spectatorCreativeAndUnregisteredQuitLeaveNoZombie() {
		for (GameMode mode : new GameMode[] { GameMode.SPECTATOR, GameMode.CREATIVE }) {
			Player player = server.join("Alice");
			player.setGameMode(mode);
			server.quit(player);
		}
		Player bob = server.join("Bob");
		Suro.plugin.getConfig().set("Connected.players", null);
		server.quit(bob);
		assertTrue(world.getEntities().isEmpty());
		assertNull(Suro.plugin.getConfig().getConfigurationSection("Zombies"));
	}

	@Test
	public void killedZombieDropsStoredItemsAndOutsItsPlayer() throws Exception {
		Player alice = alice();
		alice.setLevel(7);
		alice.setExp(0.5f);
		server.quit(alice);
		assertEquals(0, server.killZombie((Zombie) world.getEntities().get(0)).getDroppedExp());
		Zombie unnamed = world.spawn(alice.getLocation(), Zombie.class);
		assertEquals(5, server.killZombie(unnamed).getDroppedExp());
		List<String> drops = new ArrayList<String>();
		for (Entity entity : world.getEntities()) {
			drops.add(((Item) entity).getItemStack().toString());
		}
		// Alice's zombie drops her three stored stacks but no rotten flesh; the single
		// ROTTEN_FLESH, last in the list, comes from the unnamed zombie.
		assertEquals(Arrays.asList("3 DIAMOND", "2 IRON_INGOT \"Schatz\"", "1 IRON_HELMET", "1 ROTTEN_FLESH"), drops);
		assertTrue(entry("location").isEmpty());
		server.join("Alice");
		assertEquals(GameMode.SPECTATOR, alice.getGameMode());
		assertNull(alice.getInventory().getItem(0));
		// Level 7 plus exp 0.5 was 7.5 before; a sum of 0 shows both were cleared on her return.
		assertEquals(0, alice.getLevel() + alice.getExp(), 0);
		assertTrue(printed("[to Alice] Dein Zombie wurde §c§lgetötet"));
	}

	@Test
	public void returningPlayerRemovesLivingZombieAndKeepsEntryUnlessNotPlaying() {
		Player alice = alice();
		server.quit(alice);
		server.join("Alice");
		assertTrue(world.getEntities().isEmpty());
		assertEquals(GameMode.SURVIVAL, alice.getGameMode());
		assertEquals(6, entry("location").size());
		server.quit(alice);
		alice.setGameMode(GameMode.CREATIVE);
		server.join("Alice");
		assertTrue(world.getEntities().isEmpty());
		assertNull(Suro.plugin.getConfig().getString("Zombies.Alice"));
	}

	@Test
	public void deathMakesThePlayerASpectatorWithFullHealth() throws Exception {
		Player alice = server.join("Alice");
		alice.setHealth(3);
		server.getPluginManager().callEvent(new PlayerDeathEvent(alice));
		assertEquals(20, alice.getHealth(), 0);
		assertEquals(GameMode.SPECTATOR, alice.getGameMode());
		assertTrue(printed("[to Alice] Du bist §causgeschieden"));
	}

	@Test
	public void nameTagOnZombieIsCancelledButEmptyHandIsNot() {
		server.quit(alice());
		Player bob = server.join("Bob");
		// Bob's hand holds AIR by default, so this first click carries no name tag. Each click is
		// a new event because cancellation stays on the event object.
		PlayerInteractEntityEvent click = new PlayerInteractEntityEvent(bob, world.getEntities().get(0));
		server.getPluginManager().callEvent(click);
		assertFalse(click.isCancelled());
		bob.setItemInHand(new ItemStack(Material.NAME_TAG, 1, (short) 0));
		click = new PlayerInteractEntityEvent(bob, world.getEntities().get(0));
		server.getPluginManager().callEvent(click);
		assertTrue(click.isCancelled());
	}
}
