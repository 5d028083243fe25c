// Stand-in for the Minecraft server API.
package org.bukkit;

public enum Material {
	/**
	 * Only a few materials, where Bukkit's enum lists every one.
	 */
	AIR(0), STONE(1), WOOD_BUTTON(143), DIAMOND(264), IRON_INGOT(265), BREAD(297), IRON_HELMET(306), ROTTEN_FLESH(367), NAME_TAG(421);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) {
				return material;
			}
		}
		return null;
	}
}
