/*
 * Plugin entry point: on enable it copies default config.yml and messages.yml into the data folder
 * when they are absent, loads them into the shared static config and ms, registers the listeners
 * and the two command executors, and adds axe-stacking recipes. The static collections are state
 * the listeners share: enabled holds names of players for whom throwing is on, while entityids and
 * durab are keyed by the entity ID of an arrow launched in place of a thrown axe. On disable both
 * YAML files are written back, unless loading them failed, and the axe-stacking recipes are removed.
 */
package me.QuavaLix.TomaHawk;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	/**
	 * Arrow entity ID mapped to the configured damage for the axe type thrown; PlayerInteract adds
	 * an entry each time it shoots an arrow.
	 */
	public static Map<Integer, Integer> entityids = new HashMap<Integer, Integer>();
	/**
	 * Arrow entity ID mapped to the durability of the axe removed from the thrower's inventory,
	 * stored as an int.
	 */
	public static Map<Integer, Integer> durab = new HashMap<Integer, Integer>();
	/**
	 * Player names, not Player objects, for whom right-click throwing is active; filled on join
	 * and toggled by the tomahawk command.
	 */
	public static ArrayList<String> enabled = new ArrayList<String>();
	public static File configFile;
	/**
	 * Null until onEnable assigns it, so the static helpers and listeners depend on onEnable
	 * having run first; the same holds for ms.
	 */
	public static FileConfiguration config;
	public static File msFile;
	public static FileConfiguration ms;
	/**
	 * Set when config.yml or messages.yml failed to load, so saveYamls leaves both files on disk
	 * as they are instead of writing back what was not read from them.
	 */
	public static boolean loadFailed;
	
	public void onDisable() {
		System.out.println("--------------[TomaHawk]--------------");
		// Writes the in-memory config and messages back to their files, replacing any edits made
		// on disk since the last load or reload, unless that load failed.
		saveYamls();
		// Removes only the stacking recipes added in addStackingRecipes, whose result is more than
		// one axe; the server's other recipes stay.
		Iterator<Recipe> recipes = this.getServer().recipeIterator();
		while (recipes.hasNext()) {
			ItemStack result = recipes.next().getResult();
			if (result.getType().name().endsWith("_AXE") && result.getAmount() > 1) {
				recipes.remove();
			}
		}
		System.out.println(" TomaHawk deactivated!");
		System.out.println("--------------------------------------");
	}
	
	public void onEnable() {
		System.out.println("--------------[TomaHawk]--------------");
		configFile = new File(this.getDataFolder(), "config.yml");
		msFile = new File(this.getDataFolder(), "messages.yml");
		// firstRun must come before loadYamls so both files exist; any failure is only printed,
		// and enabling carries on.
		try {
			firstRun();
		} catch (Exception e){
			e.printStackTrace();
		}
		// Fresh YamlConfiguration objects are created on each enable, then filled by loadYamls.
		config = new YamlConfiguration();
		ms = new YamlConfiguration();
		loadYamls();
		// Each listener constructor registers itself with the plugin manager, so creating the
		// object is enough.
		new PlayerInteract(this);
		new EntityDamage(this);
		new ProjectileHit(this);
		new PlayerQuit(this);
		new PlayerJoin(this);
		this.getCommand("threload").setExecutor(new THReload());
		this.getCommand("tomahawk").setExecutor(new THMain());
		addStackingRecipes();
		System.out.println(" Version: 1.6.1");		
		System.out.println(" TomaHawk activated!");
		System.out.println("--------------------------------------");
	}
	
	/**
	 * Returns the plugin only when enable_wg is true and a loaded plugin named WorldGuard is a
	 * WorldGuardPlugin; otherwise it returns null, so callers must check for null.
	 */
	public static WorldGuardPlugin getWorldGuard() {
	    if(config.getBoolean("enable_wg")) {
		    Plugin plugin = Bukkit.getPluginManager().getPlugin("WorldGuard");
		
		    if (plugin == null || !(plugin instanceof WorldGuardPlugin)) {
		        return null;
		    }
		
		        return (WorldGuardPlugin) plugin;
		    }
	    return null;
	}
	
	/**
	 * Reports the enable_wg flag alone, without checking that WorldGuard is installed.
	 */
	public static boolean getBoolWorldGuard(){
		if(config.getBoolean("enable_wg")) {
			return true;
		}
		return false;		
	}
	
	/**
	 * Registers three shaped recipes per axe material: one row of three axes gives a stack of 3,
	 * two rows give 6, and three rows give 9. For example, six iron axes laid out 3x2 craft into
	 * one ItemStack of 6 iron axes. The ingredient is matched by material only.
	 */
	public void addStackingRecipes(){
		ShapedRecipe stackedwoodaxe3 = new ShapedRecipe(new ItemStack(Material.WOOD_AXE, 3));
		stackedwoodaxe3.shape(new String[] { "AAA" });
        stackedwoodaxe3.setIngredient('A', Material.WOOD_AXE);
        ShapedRecipe stackedwoodaxe6 = new ShapedRecipe(new ItemStack(Material.WOOD_AXE, 6));
		stackedwoodaxe6.shape(new String[] { "AAA", "AAA"});
        stackedwoodaxe6.setIngredient('A', Material.WOOD_AXE);
        ShapedRecipe stackedwoodaxe9 = new ShapedRecipe(new ItemStack(Material.WOOD_AXE, 9));
		stackedwoodaxe9.shape(new String[] { "AAA", "AAA", "AAA" });
        stackedwoodaxe9.setIngredient('A', Material.WOOD_AXE);
        ShapedRecipe stackedstoneaxe3 = new ShapedRecipe(new ItemStack(Material.STONE_AXE, 3));
		stackedstoneaxe3.shape(new String[] { "AAA" });
        stackedstoneaxe3.setIngredient('A', Material.STONE_AXE);
        ShapedRecipe stackedstoneaxe6 = new ShapedRecipe(new ItemStack(Material.STONE_AXE, 6));
		stackedstoneaxe6.shape(new String[] { "AAA", "AAA" });
        stackedstoneaxe6.setIngredient('A', Material.STONE_AXE);
        ShapedRecipe stackedstoneaxe9 = new ShapedRecipe(new ItemStack(Material.STONE_AXE, 9));
		stackedstoneaxe9.shape(new String[] { "AAA", "AAA", "AAA" });
        stackedstoneaxe9.setIngredient('A', Material.STONE_AXE);
        ShapedRecipe stackedironaxe3 = new ShapedRecipe(new ItemStack(Material.IRON_AXE, 3));
		stackedironaxe3.shape(new String[] { "AAA" });
        stackedironaxe3.setIngredient('A', Material.IRON_AXE);
        ShapedRecipe stackedironaxe6 = new ShapedRecipe(new ItemStack(Material.IRON_AXE, 6));
		stackedironaxe6.shape(new String[] { "AAA", "AAA" });
        stackedironaxe6.setIngredient('A', Material.IRON_AXE);
        ShapedRecipe stackedironaxe9 = new ShapedRecipe(new ItemStack(Material.IRON_AXE, 9));
		stackedironaxe9.shape(new String[] { "AAA", "AAA", "AAA" });
        stackedironaxe9.setIngredient('A', Material.IRON_AXE);
        ShapedRecipe stackedgoldaxe3 = new ShapedRecipe(new ItemStack(Material.GOLD_AXE, 3));
		stackedgoldaxe3.shape(new String[] { "AAA" });
        stackedgoldaxe3.setIngredient('A', Material.GOLD_AXE);
        ShapedRecipe stackedgoldaxe6 = new ShapedRecipe(new ItemStack(Material.GOLD_AXE, 6));
		stackedgoldaxe6.shape(new String[] { "AAA", "AAA" });
        stackedgoldaxe6.setIngredient('A', Material.GOLD_AXE);
        ShapedRecipe stackedgoldaxe9 = new ShapedRecipe(new ItemStack(Material.GOLD_AXE, 9));
		stackedgoldaxe9.shape(new String[] { "AAA", "AAA", "AAA" });
        stackedgoldaxe9.setIngredient('A', Material.GOLD_AXE);
        ShapedRecipe stackeddiamondaxe3 = new ShapedRecipe(new ItemStack(Material.DIAMOND_AXE, 3));
		stackeddiamondaxe3.shape(new String[] { "AAA" });
        stackeddiamondaxe3.setIngredient('A', Material.DIAMOND_AXE);
        ShapedRecipe stackeddiamondaxe6 = new ShapedRecipe(new ItemStack(Material.DIAMOND_AXE, 6));
		stackeddiamondaxe6.shape(new String[] { "AAA", "AAA" });
        stackeddiamondaxe6.setIngredient('A', Material.DIAMOND_AXE);
        ShapedRecipe stackeddiamondaxe9 = new ShapedRecipe(new ItemStack(Material.DIAMOND_AXE, 9));
		stackeddiamondaxe9.shape(new String[] { "AAA", "AAA", "AAA" });
        stackeddiamondaxe9.setIngredient('A', Material.DIAMOND_AXE);
        Bukkit.addRecipe(stackedwoodaxe9);
        Bukkit.addRecipe(stackedwoodaxe3);
        Bukkit.addRecipe(stackedwoodaxe6);
        Bukkit.addRecipe(stackedstoneaxe9);
        Bukkit.addRecipe(stackedstoneaxe3);
        Bukkit.addRecipe(stackedstoneaxe6);
        Bukkit.addRecipe(stackedironaxe9);
        Bukkit.addRecipe(stackedironaxe3);
        Bukkit.addRecipe(stackedironaxe6);
        Bukkit.addRecipe(stackedgoldaxe9);
        Bukkit.addRecipe(stackedgoldaxe3);
        Bukkit.addRecipe(stackedgoldaxe6);
        Bukkit.addRecipe(stackeddiamondaxe3);
        Bukkit.addRecipe(stackeddiamondaxe6);
        Bukkit.addRecipe(stackeddiamondaxe9);
   }
	
	/**
	 * Copies each bundled default out of the plugin jar only when the target file is missing, so
	 * existing server edits are kept; mkdirs creates the data folder on first start.
	 */
	private void firstRun() throws Exception {
		if(!configFile.exists()){
			configFile.getParentFile().mkdirs();
			copy(getResource("config.yml"), configFile);
		}
		if(!msFile.exists()){
			msFile.getParentFile().mkdirs();
			copy(getResource("messages.yml"), msFile);
		}
	}
	
	/**
	 * Copies in 1024-byte chunks until read returns 0 or -1, then closes both streams; exceptions
	 * are printed, not rethrown.
	 */
	private void copy(InputStream in, File file) {
	    try {
	        OutputStream out = new FileOutputStream(file);
	        byte[] buf = new byte[1024];
	        int len;
	        while((len=in.read(buf))>0){
	            out.write(buf,0,len);
	        }
	        out.close();
	        in.close();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	}
	
	/**
	 * Reads both files into the existing objects; called at enable and by the reload command. Each
	 * file has its own try block, so an error in config.yml still lets messages.yml load.
	 */
	public static void loadYamls() {
	    loadFailed = false;
	    try {
	        config.load(configFile);
	    } catch (Exception e) {
	        loadFailed = true;
	        e.printStackTrace();
	    }
	    try {
	        ms.load(msFile);
	    } catch (Exception e) {
	        loadFailed = true;
	        e.printStackTrace();
	    }
	}
	
	/**
	 * Only IOException is caught, and a failure saving config skips saving ms. Nothing is written
	 * while the last load failed.
	 */
	public static void saveYamls() {
	    if (loadFailed) {
	        return;
	    }
	    try {
	        config.save(configFile);
	        ms.save(msFile);
	    } catch (IOException e) {
	        e.printStackTrace();
	    }
	}
}
