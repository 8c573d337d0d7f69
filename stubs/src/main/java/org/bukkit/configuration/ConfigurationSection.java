// Bukkit API stand-in (see README).
package org.bukkit.configuration;

import java.util.Set;

public interface ConfigurationSection {
	/** The keys of this section, in file order; deep ones are not listed here. */
	Set<String> getKeys(boolean deep);
}
