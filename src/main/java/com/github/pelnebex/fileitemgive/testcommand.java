/*
 * Builds an item from a named config section and puts it into an online player's inventory. The
 * first argument names the player and the second is the key prefix for every config lookup, so an
 * item called sword reads keys such as sword.material, sword.name and sword.lores.lore1. The steps
 * work on one ItemMeta in a fixed order: display name, lore, unbreakable, enchantments, hide flags
 * and attribute modifiers. The meta is written back to the stack once, after all of those steps
 * and before the stack goes into the inventory. An optional sound from the same section plays
 * last.
 */
package com.github.pelnebex.fileitemgive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeModifier;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Keeps the plugin so that each command run reads the plugin's current configuration.
 */
public class testcommand implements CommandExecutor {
	main plugin;
    public testcommand(main instance) {
        this.plugin = instance;
    }
    /**
     * Returning false for a player sender makes Bukkit show the command's usage text. Every other
     * path returns true, so an offline-player error shows only its own message.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    	// Players cannot run this command; only non-player senders (console etc.)
    	if(sender instanceof Player) {
    		return false;
    	}
    	// Exact match only; an offline or misspelled name gets an error message and no item.
    	Player player = Bukkit.getPlayerExact(args[0]);
    	if(player==null) {
    		sender.sendMessage("Player "+args[0]+" is not online.");
    		return true;
    	}
    	// getConfig returns the configuration the plugin has loaded, so edits to the file show up
    	// here only after a reload.
    	FileConfiguration config = plugin.getConfig();
    	// The material value must be a Material constant name, for example material:
    	// DIAMOND_SWORD.
    	ItemStack item = new ItemStack(Material.getMaterial(config.getString(args[1]+".material")));
    	ItemMeta itemmeta = item.getItemMeta();
    	// The name is optional. & codes become color codes, so "&cBlade" shows as red Blade.
    	String Name = config.getString(args[1]+".name");
    	if(Name!=null) {
    		itemmeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Name));
    	}
    	// Lore lines come only from the fixed keys lore1 through lore15. Any of them may be
    	// missing and the rest keep their order, so lore1 and lore3 alone give a two-line lore.
    	List<String> loresList = new ArrayList<String>();
    	// A LinkedHashMap keeps insertion order, and that order becomes the line order on the
    	// item.
    	Map<String, String> loresmap = new LinkedHashMap<String, String>();
    	if(config.getString(args[1]+".lores.lore1")!=null) loresmap.put("lore1", ChatColor.translateAlternateColorCodes('&', config.getString(args[1]+".lores.lore1")));
    	if(config.getString(args[1]+".lores.lore2")!=null) loresmap.put("lore2", ChatColor.translateAlternateColorCodes('&', config.getString(args[1]+".lores.lore2")));
    	if(config.getString(args[1]+".lores.lore3")!=null) loresmap.put("lore3", ChatColor.translateAlternateColorCodes('&', config.getString(args[1]+".lores.lore3")));
    	if(config.getString(args[1]+".lores.lore4")!=null) loresmap.put("lore4", ChatColor.translateAlternateColorCodes('&', config.getString(args[1]+".lores.lore4")));
    	if(config.getString(args[1]+".lores.lore5")!=null) loresmap.put("lore5", ChatColor.translateAlternateColorCodes('&', config.getString(args[1]+".lores.lore5")));
    	if(config.getString(args[1]+".lores.lore6")!=null) loresmap.put("lore6", ChatColor.translateAlternateColorCodes('&', config.getString(args[1]+".lores.lore6")));
    	if(config.getString(args[1]+".lores.lore7")!=null) loresmap.put("lore7", ChatColor.translateAlternateColorCodes('&', config.getString(args[1]+".lores.lore7")));
    	if(config.getString(args[1]+".lores.lore8")!=null) loresmap.put("lore8", ChatColor.translateAlternateColorCodes('&', config.getString(args[1]+".lores.lore8")));
    	if(config.getString(args[1]+".lores.lore9")!=null) loresmap.put("lore9", ChatColor.translateAlternateColorCodes('&', config.getString(args[1]+".lores.lore9")));
    	if(config.getString(args[1]+".lores.lore10")!=null) loresmap.put("lore10", ChatColor.translateAlternateColorCodes('&', config.getString(args[1]+".lores.lore10")));
    	if(config.getString(args[1]+".lores.lore11")!=null) loresmap.put("lore11", ChatColor.translateAlternateColorCodes('&', config.getString(args[1]+".lores.lore11")));
    	if(config.getString(args[1]+".lores.lore12")!=null) loresmap.put("lore12", ChatColor.translateAlternateColorCodes('&', config.getString(args[1]+".lores.lore12")));
    	if(config.getString(args[1]+".lores.lore13")!=null) loresmap.put("lore13", ChatColor.translateAlternateColorCodes('&', config.getString(args[1]+".lores.lore13")));
    	if(config.getString(args[1]+".lores.lore14")!=null) loresmap.put("lore14", ChatColor.translateAlternateColorCodes('&', config.getString(args[1]+".lores.lore14")));
    	if(config.getString(args[1]+".lores.lore15")!=null) loresmap.put("lore15", ChatColor.translateAlternateColorCodes('&', config.getString(args[1]+".lores.lore15")));
    	// Copies the values into the list in insertion order; the keys are not used.
    	loresmap.forEach((k,v) -> {
    		if(v!=null) loresList.add(v);
    		});
    	// When no lore key exists, an empty list is set.
    	itemmeta.setLore(loresList);
    	// getBoolean returns false for a missing key, so the item stays breakable unless
    	// unbreakable is set to true.
    	boolean unbreakable = config.getBoolean(args[1]+".unbreakable");
    	if(unbreakable) itemmeta.setUnbreakable(unbreakable);
    	// Keys are Bukkit enchantment constant names resolved through Enchantment.getByName, and
    	// values are read from the in-game style keys. For example, enchantments.sharpness: 5
    	// becomes DAMAGE_ALL at level 5.
    	Map<String, Integer> enchantmap = new LinkedHashMap<String, Integer>();
    	enchantmap.put("ARROW_DAMAGE", config.getInt(args[1]+".enchantments.power"));
    	enchantmap.put("ARROW_FIRE", config.getInt(args[1]+".enchantments.flame"));
    	enchantmap.put("ARROW_INFINITE", config.getInt(args[1]+".enchantments.infinity"));
    	enchantmap.put("ARROW_KNOCKBACK", config.getInt(args[1]+".enchantments.punch"));
    	enchantmap.put("BINDING_CURSE", config.getInt(args[1]+".enchantments.curse_of_binding"));
    	enchantmap.put("CHANNELING", config.getInt(args[1]+".enchantments.channeling"));
    	enchantmap.put("DAMAGE_ALL", config.getInt(args[1]+".enchantments.sharpness"));
    	enchantmap.put("DAMAGE_ARTHROPODS", config.getInt(args[1]+".enchantments.banes_of_arthropods"));
    	enchantmap.put("DAMAGE_UNDEAD", config.getInt(args[1]+".enchantments.smite"));
    	enchantmap.put("DEPTH_STRIDER", config.getInt(args[1]+".enchantments.depth_strider"));
    	enchantmap.put("DIG_SPEED", config.getInt(args[1]+".enchantments.efficiency"));
    	enchantmap.put("DURABILITY", config.getInt(args[1]+".enchantments.unbreaking"));
    	enchantmap.put("FIRE_ASPECT", config.getInt(args[1]+".enchantments.fire_aspect"));
    	enchantmap.put("FROST_WALKER", config.getInt(args[1]+".enchantments.frost_walker"));
    	enchantmap.put("IMPALING", config.getInt(args[1]+".enchantments.impaling"));
    	enchantmap.put("KNOCKBACK", config.getInt(args[1]+".enchantments.knockback"));
    	enchantmap.put("LOOT_BONUS_BLOCKS", config.getInt(args[1]+".enchantments.fortune"));
    	enchantmap.put("LOOT_BONUS_MOBS", config.getInt(args[1]+".enchantments.looting"));
    	enchantmap.put("LOYALTY", config.getInt(args[1]+".enchantments.loyalty"));
    	enchantmap.put("LUCK", config.getInt(args[1]+".enchantments.luck_of_the_sea"));
    	enchantmap.put("LURE", config.getInt(args[1]+".enchantments.lure"));
    	enchantmap.put("MENDING", config.getInt(args[1]+".enchantments.mending"));
    	enchantmap.put("MULTISHOT", config.getInt(args[1]+".enchantments.multishot"));
    	enchantmap.put("OXYGEN", config.getInt(args[1]+".enchantments.respiration"));
    	enchantmap.put("PIERCING", config.getInt(args[1]+".enchantments.piercing"));
    	enchantmap.put("PROTECTION_ENVIRONMENTAL", config.getInt(args[1]+".enchantments.protection"));
    	enchantmap.put("PROTECTION_EXPLOSIONS", config.getInt(args[1]+".enchantments.blast_protection"));
    	enchantmap.put("PROTECTION_FALL", config.getInt(args[1]+".enchantments.feather_falling"));
    	enchantmap.put("PROTECTION_FIRE", config.getInt(args[1]+".enchantments.fire_protection"));
    	enchantmap.put("PROTECTION_PROJECTILE", config.getInt(args[1]+".enchantments.projectile_protection"));
    	enchantmap.put("QUICK_CHARGE", config.getInt(args[1]+".enchantments.quick_charge"));
    	enchantmap.put("RIPTIDE", config.getInt(args[1]+".enchantments.riptide"));
    	enchantmap.put("SILK_TOUCH", config.getInt(args[1]+".enchantments.silk_touch"));
    	enchantmap.put("SWEEPING_EDGE", config.getInt(args[1]+".enchantments.sweeping_edge"));
    	enchantmap.put("THORNS", config.getInt(args[1]+".enchantments.thorns"));
    	enchantmap.put("VANISHING_CURSE", config.getInt(args[1]+".enchantments.curse_of_vanishing"));
    	enchantmap.put("WATER_WORKER", config.getInt(args[1]+".enchantments.aqua_affinity"));
    	// getInt returns 0 for a missing key, so only enchantments given a nonzero level are
    	// added. The true argument lets a level go past the normal maximum, for example sharpness:
    	// 10.
    	enchantmap.forEach((k,v) -> {
    		if(v!=null) {
    			if(v!=0) itemmeta.addEnchant(Enchantment.getByName(k), v, true);
    			}
    		});
    	// Each flag is false when its key is missing, so nothing is hidden unless it is set to
    	// true.
    	boolean attributes_flag = config.getBoolean(args[1]+".hide_flags.attributes");
    	boolean destroys_flag = config.getBoolean(args[1]+".hide_flags.destroys");
    	boolean enchants_flag = config.getBoolean(args[1]+".hide_flags.enchants");
    	boolean placed_on_flag = config.getBoolean(args[1]+".hide_flags.placed_on");
    	boolean potion_effects_flag = config.getBoolean(args[1]+".hide_flags.potion_effects");
    	boolean unbreakable_flag = config.getBoolean(args[1]+".hide_flags.unbreakable");
    	if(attributes_flag) itemmeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
    	if(destroys_flag) itemmeta.addItemFlags(ItemFlag.HIDE_DESTROYS);
    	if(enchants_flag) itemmeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
    	if(placed_on_flag) itemmeta.addItemFlags(ItemFlag.HIDE_PLACED_ON);
    	if(potion_effects_flag) itemmeta.addItemFlags(ItemFlag.HIDE_POTION_EFFECTS);
    	if(unbreakable_flag) itemmeta.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
    	// These hold the values of the current modifier and are overwritten on each loop pass.
    	String attribute = "";
    	double amount = 0.0;
    	String operation = "";
    	String slot = "";
    	// The attributes section is optional; without it the item gets no modifiers.
    	if(config.getConfigurationSection(args[1]+".attributes")!=null)
    	for(String title:config.getConfigurationSection(args[1]+".attributes").getKeys(false)) {
    		attribute = config.getString(args[1]+".attributes."+title+".attribute");
    		amount = config.getDouble(args[1]+".attributes."+title+".amount");
    		operation = config.getString(args[1]+".attributes."+title+".operation");
    		slot = config.getString(args[1]+".attributes."+title+".slot");
    		// Each modifier gets a new random UUID and uses the attribute name as its modifier
    		// name. The attribute, operation and slot strings go through valueOf, so they must
    		// match the enum constant names exactly, including case.
    		itemmeta.addAttributeModifier(Attribute.valueOf(attribute), new AttributeModifier(UUID.randomUUID(), attribute, amount, AttributeModifier.Operation.valueOf(operation), EquipmentSlot.valueOf(slot)));
    		}
    	// Meta changes reach the stack only through this call, so it has to come before addItem.
    	item.setItemMeta(itemmeta);
    	player.getInventory().addItem(item);
    	// The sound is optional. A missing volume or pitch reads as 0.0, and both are narrowed to
    	// float for playSound.
    	String sound = config.getString(args[1]+".play_sound.sound");
    	double volume = config.getDouble(args[1]+".play_sound.volume");
    	double pitch = config.getDouble(args[1]+".play_sound.pitch");
    	// The sound plays at the receiver's location and is sent only to that player.
    	if(sound!=null) player.playSound(player.getLocation(), Sound.valueOf(sound), (float) volume, (float) pitch);
    	return true;
    	}
    	}
