// Bukkit API stand-in (see README).
package org.bukkit;

public enum Material {
	/**
	 * Only eight materials here, unlike Bukkit, which has every item.
	 */
	STONE, STICK, BOW, IRON_SWORD, DIAMOND_SWORD, DIAMOND_PICKAXE, DIAMOND_CHESTPLATE, DIAMOND_BOOTS;

	public static Material getMaterial(String name) {
		for (Material material : values()) {
			if (material.name().equals(name)) {
				return material;
			}
		}
		return null;
	}
}
