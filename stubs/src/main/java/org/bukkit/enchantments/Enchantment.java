// Bukkit API stand-in (see README).
package org.bukkit.enchantments;

import java.util.HashMap;
import java.util.Map;

public class Enchantment {
	private static final Map<String, Enchantment> BY_NAME = new HashMap<>();

	static {
		for (String name : ("ARROW_DAMAGE ARROW_FIRE ARROW_INFINITE ARROW_KNOCKBACK BINDING_CURSE CHANNELING DAMAGE_ALL"
				+ " DAMAGE_ARTHROPODS DAMAGE_UNDEAD DEPTH_STRIDER DIG_SPEED DURABILITY FIRE_ASPECT FROST_WALKER IMPALING"
				+ " KNOCKBACK LOOT_BONUS_BLOCKS LOOT_BONUS_MOBS LOYALTY LUCK LURE MENDING MULTISHOT OXYGEN PIERCING"
				+ " PROTECTION_ENVIRONMENTAL PROTECTION_EXPLOSIONS PROTECTION_FALL PROTECTION_FIRE PROTECTION_PROJECTILE"
				+ " QUICK_CHARGE RIPTIDE SILK_TOUCH SWEEPING_EDGE THORNS VANISHING_CURSE WATER_WORKER").split(" ")) {
			BY_NAME.put(name, new Enchantment(name));
		}
	}

	private final String name;

	private Enchantment(String name) {
		this.name = name;
	}

	/** The enchantment of that legacy name; null for an unknown name. */
	public static Enchantment getByName(String name) {
		return BY_NAME.get(name);
	}

	/**
	 * Gives only the legacy name here; Bukkit's Enchantment also prints its namespaced key.
	 */
	public String toString() {
		return name;
	}
}
