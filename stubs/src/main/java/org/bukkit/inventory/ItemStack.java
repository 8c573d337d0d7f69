// Bukkit API stand-in (see README).
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeModifier;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private ItemMeta meta = new Meta();

	public ItemStack(Material type) {
		if (type == null) {
			throw new IllegalArgumentException("Material cannot be null");
		}
		this.type = type;
	}

	/**
	 * Returns the live meta, not a copy as in Bukkit, so edits show even without setItemMeta.
	 */
	public ItemMeta getItemMeta() {
		return meta;
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		meta = itemMeta;
		return true;
	}

	public String toString() {
		return type + " " + meta;
	}

	private static final class Meta implements ItemMeta {
		private String name;
		private List<String> lore = new ArrayList<>();
		private final Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
		private final Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
		private boolean unbreakable;
		private final List<String> attributes = new ArrayList<>();

		public void setDisplayName(String name) {
			this.name = name;
		}

		public void setLore(List<String> lore) {
			// A null lore throws here, while Bukkit clears the lore.
			this.lore = new ArrayList<>(lore);
		}

		public void setUnbreakable(boolean unbreakable) {
			this.unbreakable = unbreakable;
		}

		/** Levels are not checked here, whatever ignoreLevelRestriction says. */
		public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
			enchants.put(ench, level);
			return true;
		}

		public void addItemFlags(ItemFlag... itemFlags) {
			for (ItemFlag flag : itemFlags) {
				flags.add(flag);
			}
		}

		public boolean addAttributeModifier(Attribute attribute, AttributeModifier modifier) {
			return attributes.add(attribute + " " + modifier);
		}

		public String toString() {
			return "name=" + name + " lore=" + lore + " enchants=" + enchants + " flags=" + flags
					+ " unbreakable=" + unbreakable + " attributes=" + attributes;
		}
	}
}
