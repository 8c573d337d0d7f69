// Bukkit API stand-in (see README).
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeModifier;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

/**
 * Declares only six of Bukkit's many ItemMeta methods.
 */
public interface ItemMeta {
	void setDisplayName(String name);

	void setLore(List<String> lore);

	void setUnbreakable(boolean unbreakable);

	boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction);

	void addItemFlags(ItemFlag... itemFlags);

	boolean addAttributeModifier(Attribute attribute, AttributeModifier modifier);
}
