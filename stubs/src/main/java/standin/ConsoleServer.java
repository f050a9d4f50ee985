/*
 * Stand-in for a Minecraft server (none is served here): loads one plugin jar as a Bukkit server
 * does, with WorldGuard's stand-in beside it, then plays one console line at a time. It prints each
 * message a player gets, each dropped item and each damage dealt.
 * Usage: java -jar stubs/target/bukkit-standin.jar target/TomaHawk.jar
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;
import org.yaml.snakeyaml.Yaml;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

/**
 * Reads console lines from standard input and dispatches each through run, which splits the line
 * into words and turns it into Bukkit events, commands or printed state; load must come first,
 * since cmd and stop use the plugin it sets. load reads plugin.yml through a class loader over the
 * jar, then init, register and onEnable run in that order. Players persist in one map across
 * joins, while living holds only online players and spawned creatures, the ones attack, status and
 * arrows can reach. Any exception from a line is printed and reading goes on.
 */
public class ConsoleServer {
	private final Server server = new Server();
	private final File root;
	private final WorldGuardPlugin worldGuard = new WorldGuardPlugin();
	private final Map<String, Player> players = new HashMap<String, Player>();
	/** The players online and the creatures, by name. */
	private final Map<String, LivingEntity> living = new HashMap<String, LivingEntity>();
	private final CommandSender console = new CommandSender() {
		public boolean hasPermission(String node) {
			return true;
		}

		public boolean isOp() {
			return true;
		}

		public void sendMessage(String message) {
			System.out.println("[console] " + ChatColor.stripColor(message));
		}

		public String getName() {
			return "console";
		}
	};
	private JavaPlugin plugin;
	/** The commands in plugin.yml, each with its usage. */
	private Map<?, ?> commands;

	/** A server whose plugins/ folder lies in root. */
	public ConsoleServer(File root) {
		this.root = root;
		Bukkit.setServer(server);
		server.getPluginManager().addPlugin("WorldGuard", worldGuard);
	}

	public static void main(String[] args) throws Exception {
		ConsoleServer console = new ConsoleServer(new File("."));
		console.load(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			if (!console.run(line)) {
				return;
			}
		}
		console.run("stop");
	}

	/** Loads the plugin in a jar (or classes folder) through its plugin.yml, and enables it. */
	public void load(File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		String name = (String) description.get("name");
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		commands = (Map<?, ?>) description.getOrDefault("commands", new HashMap<String, Object>());
		plugin.init(server, new File(root, "plugins/" + name), commands.keySet().stream().map(String::valueOf).toList());
		server.getPluginManager().addPlugin(name, plugin);
		plugin.onEnable();
	}

	/** Runs one console line; false once the line was stop. */
	public boolean run(String line) {
		String[] a = line.trim().split("\\s+");
		try {
			switch (a[0]) {
			case "join" -> {
				living.put(a[1], player(a[1]));
				call(new PlayerJoinEvent(player(a[1])));
			}
			case "quit" -> {
				call(new PlayerQuitEvent(player(a[1])));
				living.remove(a[1]);
			}
			case "op" -> player(a[1]).setOp(true);
			case "perm" -> player(a[1]).addPermission(a[2]);
			case "give" -> {
				ItemStack item = new ItemStack(Material.valueOf(a[2]), a.length > 3 ? Integer.parseInt(a[3]) : 1);
				item.setDurability(a.length > 4 ? Short.parseShort(a[4]) : 0);
				if (line.endsWith(" enchanted")) {
					item.getEnchantments().put("SHARPNESS", 1);
				} else if (line.endsWith(" named")) {
					item.getItemMeta().setDisplayName("Named");
				}
				player(a[1]).getInventory().setItemInHand(item);
			}
			case "tp" -> player(a[1]).teleport(at(server.getWorld(a[2]), num(a, 3), num(a, 4), num(a, 5), new Vector(Double.parseDouble(a[6]), Double.parseDouble(a[7]), Double.parseDouble(a[8])).normalize()));
			case "block" -> {
				if (Material.getMaterial(num(a, 4)) == null) {
					throw new IllegalArgumentException("no block with id " + a[4]);
				}
				server.getWorld("world").getBlockAt(num(a, 1), num(a, 2), num(a, 3)).setTypeId(num(a, 4));
			}
			case "spawn" -> living.put(a[1], new LivingEntity(a[1], at(server.getWorld("world"), num(a, 2), num(a, 3), num(a, 4), new Vector(1, 0, 0))));
			case "rightclick" -> rightClick(player(a[1]), a.length > 4 ? player(a[1]).getWorld().getBlockAt(num(a, 2), num(a, 3), num(a, 4)) : null);
			case "attack" -> damage(new EntityDamageByEntityEvent(player(a[1]), target(a[2]), 1));
			case "cmd" -> {
				PluginCommand command = plugin.getCommand(a[2]);
				if (command == null) {
					System.out.println("unknown command " + a[2]);
				} else {
					CommandSender sender = a[1].equals("console") ? console : player(a[1]);
					if (!command.getExecutor().onCommand(sender, command, a[2], Arrays.copyOfRange(a, 3, a.length))) {
						sender.sendMessage(String.valueOf(((Map<?, ?>) commands.get(a[2])).get("usage")).replace("<command>", a[2]));
					}
				}
			}
			case "region" -> worldGuard.addRegion(server.getWorld("world"), new int[] { num(a, 2), num(a, 3), num(a, 4) }, new int[] { num(a, 5), num(a, 6), num(a, 7) },
					Arrays.asList(a).subList(8, a.length));
			case "recipes" -> server.recipeIterator().forEachRemaining(System.out::println);
			case "inv" -> System.out.println("inv " + a[1] + " " + player(a[1]).getInventory());
			case "status" -> System.out.println("status " + a[1] + " health " + target(a[1]).getHealth() + " effects " + target(a[1]).getActivePotionEffects());
			case "blockat" -> System.out.println("block " + a[1] + " " + a[2] + " " + a[3] + " id " + server.getWorld("world").getBlockAt(num(a, 1), num(a, 2), num(a, 3)).getTypeId());
			case "stop" -> {
				plugin.onDisable();
				return false;
			}
			case "" -> {
			}
			default -> System.out.println("unknown line: " + line);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	/** The click, then each arrow it shot flies along its velocity, from just outside the shooter's block, until it meets a creature or a block. */
	private void rightClick(Player player, Block block) {
		call(new PlayerInteractEvent(player, block == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK, block));
		for (Arrow arrow : player.getArrowsShot()) {
			Location from = arrow.getLocation(), last = from;
			Vector step = arrow.getVelocity();
			String start = block(from);
			// Unlike a Minecraft server, where arrows fall and slow down, flight here is a
			// straight line: step i lies at i tenths of the velocity, so 1000 steps reach 100
			// times the velocity's length. On a hit, the arrow is moved to the middle of the last
			// block it passed before the hit event fires.
			for (int i = 1; i <= 1000; i++) {
				Location here = new Location(from.getWorld(), from.getX() + step.getX() * i / 10, from.getY() + step.getY() * i / 10, from.getZ() + step.getZ() * i / 10);
				String cell = block(here);
				LivingEntity hit = cell.equals(start) ? null
						: living.values().stream().filter(e -> e.getWorld() == here.getWorld() && block(e.getLocation()).equals(cell)).findFirst().orElse(null);
				if (hit != null || here.getBlock().getTypeId() != 0) {
					arrow.teleport(at(last.getWorld(), last.getX(), last.getY(), last.getZ(), step));
					call(new ProjectileHitEvent(arrow));
					if (hit != null) {
						damage(new EntityDamageByEntityEvent(arrow, hit, 2));
					}
					break;
				}
				last = here;
			}
		}
		player.getArrowsShot().clear();
	}

	private void damage(EntityDamageByEntityEvent event) {
		call(event);
		LivingEntity target = (LivingEntity) event.getEntity();
		target.damage(event.getDamage());
		System.out.println("damage " + target.getName() + " " + event.getDamage() + " health " + target.getHealth());
	}

	private void call(Event event) {
		server.getPluginManager().callEvent(event);
	}

	/** The block a location lies in, as X Y Z. */
	private static String block(Location location) {
		Block block = location.getBlock();
		return block.getX() + " " + block.getY() + " " + block.getZ();
	}

	/** The middle of block x y z. */
	private static Location at(World world, double x, double y, double z, Vector facing) {
		return new Location(world, Math.floor(x) + 0.5, Math.floor(y) + 0.5, Math.floor(z) + 0.5).setDirection(facing);
	}

	private static int num(String[] a, int index) {
		return Integer.parseInt(a[index]);
	}

	/** Every player the server has known, online or not, keeps its permissions and inventory. */
	private Player player(String name) {
		return players.computeIfAbsent(name, n -> new Player(n, at(server.getWorld("world"), 0, 64, 0, new Vector(1, 0, 0))));
	}

	private LivingEntity target(String name) {
		LivingEntity target = living.get(name);
		if (target == null) {
			throw new IllegalArgumentException("no creature or player " + name);
		}
		return target;
	}
}
