// Stand-in for the Minecraft server API.
package net.minecraft.server.v1_8_R3;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound {

	/**
	 * Holds only bytes, unlike NBTTagCompound, which holds tags of any type.
	 */
	final Map<String, Byte> tags = new HashMap<String, Byte>();

	public void setByte(String key, byte value) {
		tags.put(key, value);
	}

	public byte getByte(String key) {
		Byte value = tags.get(key);
		return value == null ? 0 : value;
	}
}
