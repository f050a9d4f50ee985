/*
 * Handles hits by arrows that are tracked as thrown axes. It finds the block the arrow struck,
 * hands the axe back with extra wear, and may break or replace that block. The arrow's id maps in
 * Main.entityids to a kind code, which is matched against the dmg_ settings, while Main.durab
 * holds the wear the axe carried when thrown. Block rules come from bb_<kind>.<typeId> entries in
 * Main.config, and messages from Main.ms. When WorldGuard is present and enable_wg is set, each
 * block change first needs a canBuild check for the shooter, and every path ends by dropping the
 * Main.durab entry and removing the arrow.
 */
package me.QuavaLix.TomaHawk;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.util.BlockIterator;

/**
 * Listener for projectiles that were thrown as axes. An arrow counts only if its entity id is a
 * key in Main.entityids; every other projectile is left as it is.
 */
public class ProjectileHit implements Listener {
	Logger log = Logger.getLogger("Minecraft");
	/**
	 * Owning plugin; it is used only to reach the server's plugin manager at registration.
	 */
	Plugin plugin;
	/**
	 * Registers itself while being constructed, so creating an instance is enough to start
	 * receiving events; each further instance registers another handler and would process every
	 * hit again.
	 */
	public ProjectileHit(Plugin instance) {
	 this.plugin = instance;
	  plugin.getServer().getPluginManager().registerEvents(this, plugin);
	 }
	/**
	 * HIGHEST makes this handler run after the LOWEST to HIGH handlers, so only MONITOR listeners
	 * see the event after it.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void Event(ProjectileHitEvent e)
	{
		// The value stored under the arrow's id is the kind code compared below with dmg_woodaxe
		// through dmg_diamondaxe. The axe's stored wear sits under the same id in Main.durab.
		if(Main.entityids.containsKey(e.getEntity().getEntityId())){
			// The casts here and to Player below assume every tracked id belongs to an Arrow whose
			// shooter is a Player; any other type throws ClassCastException.
			Arrow arrow = (Arrow) e.getEntity();
			World world = arrow.getWorld();
	        // Walks the blocks along the flight direction from the arrow's current position, with
	        // no height offset and a reach of 4 blocks. Normalizing the velocity keeps only its
	        // direction, so the speed at impact does not change the reach.
	        BlockIterator iterator = new BlockIterator(world, arrow.getLocation().toVector(), arrow.getVelocity().normalize(), 0.0D, 4);
	        Block hitBlock = null;
	        // hitBlock ends as the first block whose type id is not 0. If none is found within
	        // reach it keeps the last block visited, and it stays null if the iterator yields
	        // nothing.
	        while(iterator.hasNext()) {
	            hitBlock = iterator.next();
	            if(hitBlock.getTypeId() != 0) {
	            break;
	            }
	        }
	        // The shooter is needed for WorldGuard's build check and as the receiver of the
	        // refusal message.
	        Player shooter = (Player) arrow.getShooter();
	      //check if WorldGuard is available
			WorldGuardPlugin worldGuard= Main.getWorldGuard();
			// Without WorldGuard, or when Main reports it as not in use, the outer else branch
			// applies the same block rules with no permission check.
			if (Main.getBoolWorldGuard() && worldGuard!=null){
				// The kind branches are separate ifs, not else-ifs. If two dmg_ settings share a
				// value, more than one branch runs for the same arrow, each dropping its own axe,
				// until one of them returns early.
				if(Main.entityids.get(arrow.getEntityId()) == Main.config.getInt("dmg_woodaxe")){
					ItemStack item = new ItemStack(Material.WOOD_AXE);
					// New wear is the stored wear plus this kind's getdmg_woodaxe cost. For
					// example, 10 + 5 gives 15, which is below 60, so the axe is dropped back. The
					// sum is cast to short, so a total above 32767 wraps to a negative value.
					item.setDurability((short) (Main.durab.get(arrow.getEntityId()) + Main.config.getInt("getdmg_woodaxe")));
					// The axe is handed back only while its damage stays below this kind's limit.
					// An axe at or past the limit is lost. The limits are 60 here, then 132, 250,
					// 32 and 1562 in the later branches.
					if(item.getDurability() < 60){
						// dropItemNaturally spawns the axe at the arrow's location with the small
						// random offset Bukkit uses for natural drops.
						arrow.getWorld().dropItemNaturally(arrow.getLocation(), item);
					}
					// The axe has already been dropped before this check, so a throw at an
					// unlisted block still returns it and only the block is left alone. This
					// return skips the shared cleanup at the end, so it does that cleanup itself.
					if(!Main.config.contains("bb_woodaxe." + hitBlock.getTypeId())){
						Main.durab.remove(arrow.getEntityId());
						arrow.remove();
						return;
					}
	    			// enable_wg is a second switch on top of WorldGuard being present. When it is
	    			// false, blocks change here with no canBuild check.
	    			if (Main.config.getBoolean("enable_wg")==true){
	    				// A .replace entry turns the block into the configured type id instead of
	    				// breaking it. The key is built from the id read before setTypeId runs, so
	    				// the lookup and the write both use the old type.
	    				if(Main.config.contains("bb_woodaxe." + hitBlock.getTypeId() + ".replace")){
	    					if(worldGuard.canBuild(shooter, hitBlock)){
	    						hitBlock.setTypeId(Main.config.getInt("bb_woodaxe."+ hitBlock.getTypeId()+".replace"));
	    					}else if (Main.config.getBoolean("enable_wgmessage") == true){
	    						shooter.sendMessage(ChatColor.RED+Main.ms.getString("wg_no_permission"));
	    					}
	    				}else{
	    				    // canBuild is asked for the shooter at the hit block; a false result
	    				    // blocks both the item drop and the removal.
	    				    if(worldGuard.canBuild(shooter, hitBlock)){
	    				    	// bb_drop decides whether the broken block leaves one item of its
	    				    	// own material.
	    				    	if(Main.config.getBoolean("bb_drop")){
	    				    		// The item is built from the block's type before the block
	    				    		// becomes air; swapping these steps would drop an air item
	    				    		// instead.
	    				    		ItemStack item2 = new ItemStack(hitBlock.getType(),1);
	    				    		hitBlock.getWorld().dropItemNaturally(hitBlock.getLocation(), item2);
	    				    	}	
	    				    	    // Setting the type to air removes the block. With bb_drop
	    				    	    // false, nothing is left behind.
	    				    	    hitBlock.setType(Material.AIR);
	    				    }else if (Main.config.getBoolean("enable_wgmessage") == true){
	    				    	shooter.sendMessage(ChatColor.RED+Main.ms.getString("wg_no_permission"));
	    				    }
	    				}
	    			}else{
	    				// Same replace-or-break rules as above, minus the canBuild check and the
	    				// refusal message.
	    				if(Main.config.contains("bb_woodaxe." + hitBlock.getTypeId() + ".replace")){
	    					hitBlock.setTypeId(Main.config.getInt("bb_woodaxe."+ hitBlock.getTypeId()+".replace"));
	    				}else{
					    	if(Main.config.getBoolean("bb_drop")){
					    		ItemStack item2 = new ItemStack(hitBlock.getType(),1);
					    		hitBlock.getWorld().dropItemNaturally(hitBlock.getLocation(), item2);
					    	}	
		    			    hitBlock.setType(Material.AIR);
	    				}		    	
	    			}
				}
		    	// Stone axes repeat the wood steps with the stoneaxe keys: the dmg_stoneaxe code,
		    	// the getdmg_stoneaxe cost and the bb_stoneaxe block list.
		    	if(Main.entityids.get(arrow.getEntityId()) == Main.config.getInt("dmg_stoneaxe")){
					ItemStack items = new ItemStack(Material.STONE_AXE);
					// Example: stored wear 100 plus a getdmg_stoneaxe of 40 gives 140, which is
					// not below the stone limit, so this axe is not dropped.
					items.setDurability((short) (Main.durab.get(arrow.getEntityId()) + Main.config.getInt("getdmg_stoneaxe")));
					if(items.getDurability() < 132){
						arrow.getWorld().dropItemNaturally(arrow.getLocation(), items);
					}
					// Block lists are per kind. A type id listed under bb_woodaxe but not under
					// bb_stoneaxe ends a stone throw here without touching the block.
					if(!Main.config.contains("bb_stoneaxe." + hitBlock.getTypeId())){
						Main.durab.remove(arrow.getEntityId());
						arrow.remove();
						return;
					}
	    			// As in the wood branch, both the replace and the break paths need canBuild
	    			// while enable_wg is true.
	    			if (Main.config.getBoolean("enable_wg")==true){
	    				if(Main.config.contains("bb_stoneaxe." + hitBlock.getTypeId() + ".replace")){
	    					if(worldGuard.canBuild(shooter, hitBlock)){
	    						hitBlock.setTypeId(Main.config.getInt("bb_stoneaxe."+ hitBlock.getTypeId()+".replace"));
	    					}else if(Main.config.getBoolean("enable_wgmessage") == true){
	    						shooter.sendMessage(ChatColor.RED+Main.ms.getString("wg_no_permission"));
	    					}
	    				}else{
	    				    if(worldGuard.canBuild(shooter, hitBlock)){
	    				    	if(Main.config.getBoolean("bb_drop")){
	    				    		ItemStack item2 = new ItemStack(hitBlock.getType(),1);
	    				    		hitBlock.getWorld().dropItemNaturally(hitBlock.getLocation(), item2);
	    				    	}	
	    				    	    hitBlock.setType(Material.AIR);
	    				    }else{
	    				    	if(Main.config.getBoolean("enable_wgmessage") == true){
	    				    		shooter.sendMessage(ChatColor.RED+Main.ms.getString("wg_no_permission"));
	    				    	}
	    				    }
	    				}
	    			}else{
	    				if(Main.config.contains("bb_stoneaxe." + hitBlock.getTypeId() + ".replace")){
	    					hitBlock.setTypeId(Main.config.getInt("bb_stoneaxe."+ hitBlock.getTypeId()+".replace"));
	    				}else{
					    	if(Main.config.getBoolean("bb_drop")){
					    		ItemStack item2 = new ItemStack(hitBlock.getType(),1);
					    		hitBlock.getWorld().dropItemNaturally(hitBlock.getLocation(), item2);
					    	}	
		    			    hitBlock.setType(Material.AIR);
	    				}		    	
	    			}
		    	}
		    	// Iron axes follow the same steps with the ironaxe keys and their own wear limit.
		    	if(Main.entityids.get(arrow.getEntityId()) == Main.config.getInt("dmg_ironaxe")){
					ItemStack itemi = new ItemStack(Material.IRON_AXE);
					// With a stored wear of 200 and a getdmg_ironaxe of 30, the axe comes back at
					// 230, which is still under its limit.
					itemi.setDurability((short) (Main.durab.get(arrow.getEntityId()) + Main.config.getInt("getdmg_ironaxe")));
					if(itemi.getDurability() < 250){
						arrow.getWorld().dropItemNaturally(arrow.getLocation(), itemi);
					}
					// An unlisted type id ends the iron throw here. The axe has already been
					// handled above, and the block is left as it was.
					if(!Main.config.contains("bb_ironaxe." + hitBlock.getTypeId())){
						Main.durab.remove(arrow.getEntityId());
						arrow.remove();
						return;
					}
	    			if (Main.config.getBoolean("enable_wg")==true){
	    				if(Main.config.contains("bb_ironaxe." + hitBlock.getTypeId() + ".replace")){
	    				    if(worldGuard.canBuild(shooter, hitBlock)){
	    						hitBlock.setTypeId(Main.config.getInt("bb_ironaxe."+ hitBlock.getTypeId()+".replace"));
	    				    }else if(Main.config.getBoolean("enable_wgmessage") == true){
	    				    	shooter.sendMessage(ChatColor.RED+Main.ms.getString("wg_no_permission"));
	    				    }
	    				}else{
	    				    if(worldGuard.canBuild(shooter, hitBlock)){
	    				    	if(Main.config.getBoolean("bb_drop")){
	    				    		ItemStack item2 = new ItemStack(hitBlock.getType(),1);
	    				    		hitBlock.getWorld().dropItemNaturally(hitBlock.getLocation(), item2);
	    				    	}	
	    				    	    hitBlock.setType(Material.AIR);
	    				    }else{
	    				    	if(Main.config.getBoolean("enable_wgmessage") == true){
	    				    		shooter.sendMessage(ChatColor.RED+Main.ms.getString("wg_no_permission"));
	    				    	}
	    				    }
	    				}
	    			}else{
	    				if(Main.config.contains("bb_ironaxe." + hitBlock.getTypeId() + ".replace")){
	    					hitBlock.setTypeId(Main.config.getInt("bb_ironaxe."+ hitBlock.getTypeId()+".replace"));
	    				}else{
					    	if(Main.config.getBoolean("bb_drop")){
					    		ItemStack item2 = new ItemStack(hitBlock.getType(),1);
					    		hitBlock.getWorld().dropItemNaturally(hitBlock.getLocation(), item2);
					    	}	
		    			    hitBlock.setType(Material.AIR);
	    				}		    	
	    			}
					
		    	}
		    	// Gold axes use the goldaxe keys and have the smallest limit of all kinds, so few
		    	// throws are needed before the axe is lost.
		    	if(Main.entityids.get(arrow.getEntityId()) == Main.config.getInt("dmg_goldaxe")){
					ItemStack itemg = new ItemStack(Material.GOLD_AXE);
					// Example: stored wear 30 plus a getdmg_goldaxe of 2 gives 32, which is not
					// below the limit, so the axe is not dropped and this throw uses it up.
					itemg.setDurability((short) (Main.durab.get(arrow.getEntityId()) + Main.config.getInt("getdmg_goldaxe")));
					if(itemg.getDurability() < 32){
						arrow.getWorld().dropItemNaturally(arrow.getLocation(), itemg);
					}
					if(!Main.config.contains("bb_goldaxe." + hitBlock.getTypeId())){
						Main.durab.remove(arrow.getEntityId());
						arrow.remove();
						return;
					}
	    			if (Main.config.getBoolean("enable_wg")==true){
	    				if(Main.config.contains("bb_goldaxe." + hitBlock.getTypeId() + ".replace")){
	    				    if(worldGuard.canBuild(shooter, hitBlock)){
	    						hitBlock.setTypeId(Main.config.getInt("bb_goldaxe."+ hitBlock.getTypeId()+".replace"));
	    				    }else if (Main.config.getBoolean("enable_wgmessage") == true){
	    				    	shooter.sendMessage(ChatColor.RED+Main.ms.getString("wg_no_permission"));
	    				    }
	    				}else{
	    				    if(worldGuard.canBuild(shooter, hitBlock)){
	    				    	if(Main.config.getBoolean("bb_drop")){
	    				    		ItemStack item2 = new ItemStack(hitBlock.getType(),1);
	    				    		hitBlock.getWorld().dropItemNaturally(hitBlock.getLocation(), item2);
	    				    	}	
	    				    	    hitBlock.setType(Material.AIR);
	    				    }else if (Main.config.getBoolean("enable_wgmessage") == true){
	    				    	shooter.sendMessage(ChatColor.RED+Main.ms.getString("wg_no_permission"));
	    				    }
	    				}
	    			}else{
	    				if(Main.config.contains("bb_goldaxe." + hitBlock.getTypeId() + ".replace")){
	    					hitBlock.setTypeId(Main.config.getInt("bb_goldaxe."+ hitBlock.getTypeId()+".replace"));
	    				}else{
					    	if(Main.config.getBoolean("bb_drop")){
					    		ItemStack item2 = new ItemStack(hitBlock.getType(),1);
					    		hitBlock.getWorld().dropItemNaturally(hitBlock.getLocation(), item2);
					    	}	
		    			    hitBlock.setType(Material.AIR);
	    				}		    	
	    			}
	    				    	
		    	}
		    	// Diamond axes use the diamondaxe keys and have the largest wear limit.
		    	if(Main.entityids.get(arrow.getEntityId()) == Main.config.getInt("dmg_diamondaxe")){
		    		ItemStack item = new ItemStack(Material.DIAMOND_AXE);
		    		// Example: 1500 + 100 = 1600, which is not below the diamond limit, so the axe
		    		// is not dropped.
		    		item.setDurability((short) (Main.durab.get(arrow.getEntityId()) + Main.config.getInt("getdmg_diamondaxe")));
		    		if(item.getDurability() < 1562){
		    			arrow.getWorld().dropItemNaturally(arrow.getLocation(), item);
		    		}
					if(!Main.config.contains("bb_diamondaxe." + hitBlock.getTypeId())){
						Main.durab.remove(arrow.getEntityId());
						arrow.remove();
						return;
					}
	    			if (Main.config.getBoolean("enable_wg")==true){
	    				if(Main.config.contains("bb_diamondaxe." + hitBlock.getTypeId() + ".replace")){
	    				    if(worldGuard.canBuild(shooter, hitBlock)){
	    						hitBlock.setTypeId(Main.config.getInt("bb_diamondaxe."+ hitBlock.getTypeId()+".replace"));
	    				    }else if (Main.config.getBoolean("enable_wgmessage") == true){
	    				    	shooter.sendMessage(ChatColor.RED+Main.ms.getString("wg_no_permission"));
	    				    }
	    				}else{
	    				    if(worldGuard.canBuild(shooter, hitBlock)){
	    				    	if(Main.config.getBoolean("bb_drop")){
	    				    		ItemStack item2 = new ItemStack(hitBlock.getType(),1);
	    				    		hitBlock.getWorld().dropItemNaturally(hitBlock.getLocation(), item2);
	    				    	}	
	    				    	    hitBlock.setType(Material.AIR);
	    				    }else if (Main.config.getBoolean("enable_wgmessage") == true){
	    				    	shooter.sendMessage(ChatColor.RED+Main.ms.getString("wg_no_permission"));
	    				    }
	    				}
	    			}else{
	    				if(Main.config.contains("bb_diamondaxe." + hitBlock.getTypeId() + ".replace")){
	    					hitBlock.setTypeId(Main.config.getInt("bb_diamondaxe."+ hitBlock.getTypeId()+".replace"));
	    				}else{
					    	if(Main.config.getBoolean("bb_drop")){
					    		ItemStack item2 = new ItemStack(hitBlock.getType(),1);
					    		hitBlock.getWorld().dropItemNaturally(hitBlock.getLocation(), item2);
					    	}	
		    			    hitBlock.setType(Material.AIR);
	    				}		    	
	    			}
		    	}
			}else{
				// The path without WorldGuard keeps the same per-kind axe drop and early return
				// for unlisted blocks, then changes blocks with no permission check and no shooter
				// message.
				if(Main.entityids.get(arrow.getEntityId()) == Main.config.getInt("dmg_woodaxe")){
					ItemStack item = new ItemStack(Material.WOOD_AXE);
					// Wear is built the same way as in the WorldGuard path, so a given axe comes
					// back with the same durability whichever path handles it.
					item.setDurability((short) (Main.durab.get(arrow.getEntityId()) + Main.config.getInt("getdmg_woodaxe")));
					if(item.getDurability() < 60){
						arrow.getWorld().dropItemNaturally(arrow.getLocation(), item);
					}
					// With no permission check on this path, any block listed under bb_woodaxe is
					// changed wherever the shooter stands.
					if(!Main.config.contains("bb_woodaxe." + hitBlock.getTypeId())){
						Main.durab.remove(arrow.getEntityId());
						arrow.remove();
						return;
					}
					int test = 1;
					if (test == 1){
						// Replacing takes priority over breaking. When a .replace entry exists,
						// the block is never dropped as an item, whatever bb_drop says.
						if(Main.config.contains("bb_woodaxe." + hitBlock.getTypeId() + ".replace")){
							hitBlock.setTypeId(Main.config.getInt("bb_woodaxe."+ hitBlock.getTypeId()+".replace"));
						}else{
						    	if(Main.config.getBoolean("bb_drop")){
						    		ItemStack item2 = new ItemStack(hitBlock.getType(),1);
						    		hitBlock.getWorld().dropItemNaturally(hitBlock.getLocation(), item2);
						    	}	
			    			    // The drop comes first, using the block's material before it turns
			    			    // to air.
			    			    hitBlock.setType(Material.AIR);
						}
					}else{
						if(Main.config.contains("bb_woodaxe." + hitBlock.getTypeId() + ".replace")){
							hitBlock.setTypeId(Main.config.getInt("bb_woodaxe."+ hitBlock.getTypeId()+".replace"));
						}else{
						    	if(Main.config.getBoolean("bb_drop")){
						    		ItemStack item2 = new ItemStack(hitBlock.getType(),1);
						    		hitBlock.getWorld().dropItemNaturally(hitBlock.getLocation(), item2);
						    	}	
			    			    hitBlock.setType(Material.AIR);
						}
					}
				}
		    	// Stone axes on the path without WorldGuard use the stoneaxe keys only.
		    	if(Main.entityids.get(arrow.getEntityId()) == Main.config.getInt("dmg_stoneaxe")){
		    		ItemStack items = new ItemStack(Material.STONE_AXE);
		    		items.setDurability((short) (Main.durab.get(arrow.getEntityId()) + Main.config.getInt("getdmg_stoneaxe")));
		    		if(items.getDurability() < 132){
		    		    arrow.getWorld().dropItemNaturally(arrow.getLocation(), items);
		    		}
					// An unlisted stone target clears the arrow's wear entry and removes the arrow
					// before any block rule runs.
					if(!Main.config.contains("bb_stoneaxe." + hitBlock.getTypeId())){
						Main.durab.remove(arrow.getEntityId());
						arrow.remove();
						return;
					}
					int test = 1;
					if (test == 1){
						if(Main.config.contains("bb_stoneaxe." + hitBlock.getTypeId() + ".replace")){
							hitBlock.setTypeId(Main.config.getInt("bb_stoneaxe."+ hitBlock.getTypeId()+".replace"));
						}else{
						    	if(Main.config.getBoolean("bb_drop")){
						    		ItemStack item2 = new ItemStack(hitBlock.getType(),1);
						    		hitBlock.getWorld().dropItemNaturally(hitBlock.getLocation(), item2);
						    	}	
			    			    hitBlock.setType(Material.AIR);
						}
					}else{
						if(Main.config.contains("bb_stoneaxe." + hitBlock.getTypeId() + ".replace")){
							hitBlock.setTypeId(Main.config.getInt("bb_stoneaxe."+ hitBlock.getTypeId()+".replace"));
						}else{
						    	if(Main.config.getBoolean("bb_drop")){
						    		ItemStack item2 = new ItemStack(hitBlock.getType(),1);
						    		hitBlock.getWorld().dropItemNaturally(hitBlock.getLocation(), item2);
						    	}	
			    			    hitBlock.setType(Material.AIR);
						}
					}
		    	}
		    	// Iron axes on the path without WorldGuard; an unlisted block still ends the throw
		    	// after the axe drop.
		    	if(Main.entityids.get(arrow.getEntityId()) == Main.config.getInt("dmg_ironaxe")){
		    		ItemStack itemi = new ItemStack(Material.IRON_AXE);
		    		itemi.setDurability((short) (Main.durab.get(arrow.getEntityId()) + Main.config.getInt("getdmg_ironaxe")));
		    		if(itemi.getDurability() < 250){
		    			arrow.getWorld().dropItemNaturally(arrow.getLocation(), itemi);
		    		}
					if(!Main.config.contains("bb_ironaxe." + hitBlock.getTypeId())){
						Main.durab.remove(arrow.getEntityId());
						arrow.remove();
						return;
					}
					int test = 1;
					if (test == 1){
						// The replacement id is read from the block's current type before it
						// changes.
						if(Main.config.contains("bb_ironaxe." + hitBlock.getTypeId() + ".replace")){
							hitBlock.setTypeId(Main.config.getInt("bb_ironaxe."+ hitBlock.getTypeId()+".replace"));
						}else{
						    	if(Main.config.getBoolean("bb_drop")){
						    		ItemStack item2 = new ItemStack(hitBlock.getType(),1);
						    		hitBlock.getWorld().dropItemNaturally(hitBlock.getLocation(), item2);
						    	}	
			    			    hitBlock.setType(Material.AIR);
						}
					}else{
						if(Main.config.contains("bb_ironaxe." + hitBlock.getTypeId() + ".replace")){
							hitBlock.setTypeId(Main.config.getInt("bb_ironaxe."+ hitBlock.getTypeId()+".replace"));
						}else{
						    	if(Main.config.getBoolean("bb_drop")){
						    		ItemStack item2 = new ItemStack(hitBlock.getType(),1);
						    		hitBlock.getWorld().dropItemNaturally(hitBlock.getLocation(), item2);
						    	}	
			    			    hitBlock.setType(Material.AIR);
						}
					}
		    	}
		    	// Gold axes on the path without WorldGuard; the same gold wear limit decides
		    	// whether the axe comes back.
		    	if(Main.entityids.get(arrow.getEntityId()) == Main.config.getInt("dmg_goldaxe")){
					ItemStack itemg = new ItemStack(Material.GOLD_AXE);
					itemg.setDurability((short) (Main.durab.get(arrow.getEntityId()) + Main.config.getInt("getdmg_goldaxe")));
					if(itemg.getDurability() < 32){
						arrow.getWorld().dropItemNaturally(arrow.getLocation(), itemg);
					}
					if(!Main.config.contains("bb_goldaxe." + hitBlock.getTypeId())){
						Main.durab.remove(arrow.getEntityId());
						arrow.remove();
						return;
					}
					int test = 1;
					if (test == 1){
						// A listed gold target with a .replace entry changes type without any
						// build check here.
						if(Main.config.contains("bb_goldaxe." + hitBlock.getTypeId() + ".replace")){
							hitBlock.setTypeId(Main.config.getInt("bb_goldaxe."+ hitBlock.getTypeId()+".replace"));
						}else{
						    	if(Main.config.getBoolean("bb_drop")){
						    		ItemStack item2 = new ItemStack(hitBlock.getType(),1);
						    		hitBlock.getWorld().dropItemNaturally(hitBlock.getLocation(), item2);
						    	}	
			    			    hitBlock.setType(Material.AIR);
						}
					}else{
						if(Main.config.contains("bb_goldaxe." + hitBlock.getTypeId() + ".replace")){
							hitBlock.setTypeId(Main.config.getInt("bb_goldaxe."+ hitBlock.getTypeId()+".replace"));
						}else{
						    	if(Main.config.getBoolean("bb_drop")){
						    		ItemStack item2 = new ItemStack(hitBlock.getType(),1);
						    		hitBlock.getWorld().dropItemNaturally(hitBlock.getLocation(), item2);
						    	}	
			    			    hitBlock.setType(Material.AIR);
						}
					}
		    	}
		    	// Diamond axes on the path without WorldGuard. This is the last kind checked
		    	// before the shared cleanup.
		    	if(Main.entityids.get(arrow.getEntityId()) == Main.config.getInt("dmg_diamondaxe")){
		    		ItemStack itemd = new ItemStack(Material.DIAMOND_AXE);
		    		itemd.setDurability((short) (Main.durab.get(arrow.getEntityId()) + Main.config.getInt("getdmg_diamondaxe")));
		    		if(itemd.getDurability() < 1562){
		    			arrow.getWorld().dropItemNaturally(arrow.getLocation(), itemd);
		    		}
					if(!Main.config.contains("bb_diamondaxe." + hitBlock.getTypeId())){
						Main.durab.remove(arrow.getEntityId());
						arrow.remove();
						return;
					}
					int test = 1;
					if (test == 1){
						// As in the other kinds, a .replace entry keeps the block in place under a
						// new type, while other listed blocks are broken and possibly dropped.
						if(Main.config.contains("bb_diamondaxe." + hitBlock.getTypeId() + ".replace")){
							hitBlock.setTypeId(Main.config.getInt("bb_diamondaxe."+ hitBlock.getTypeId()+".replace"));
						}else{
						    	if(Main.config.getBoolean("bb_drop")){
						    		ItemStack item2 = new ItemStack(hitBlock.getType(),1);
						    		hitBlock.getWorld().dropItemNaturally(hitBlock.getLocation(), item2);
						    	}	
			    			    hitBlock.setType(Material.AIR);
						}
					}else{
						if(Main.config.contains("bb_diamondaxe." + hitBlock.getTypeId() + ".replace")){
							hitBlock.setTypeId(Main.config.getInt("bb_diamondaxe."+ hitBlock.getTypeId()+".replace"));
						}else{
						    	if(Main.config.getBoolean("bb_drop")){
						    		ItemStack item2 = new ItemStack(hitBlock.getType(),1);
						    		hitBlock.getWorld().dropItemNaturally(hitBlock.getLocation(), item2);
						    	}	
			    			    hitBlock.setType(Material.AIR);
						}
					}
		    	}
			}
			
			
			// Shared cleanup for every tracked arrow, whatever it hit. It drops the durability entry
			// and removes the projectile entity. Main.entityids is not cleared here, so the id key
			// stays in that map.
			Main.durab.remove(arrow.getEntityId());
			arrow.remove();
		}
	}
}
