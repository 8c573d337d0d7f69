// Bukkit API stand-in (see README).
package org.bukkit.attribute;

import java.util.UUID;

import org.bukkit.inventory.EquipmentSlot;

public class AttributeModifier {
	private final String text;

	/**
	 * The uuid is dropped in this stub, unlike Bukkit, which keeps it.
	 */
	public AttributeModifier(UUID uuid, String name, double amount, Operation operation, EquipmentSlot slot) {
		this.text = amount + " " + operation + " " + slot + " (" + name + ")";
	}

	public String toString() {
		return text;
	}

	public enum Operation {
		ADD_NUMBER, ADD_SCALAR, MULTIPLY_SCALAR_1
	}
}
