// Stand-in for the Minecraft server API.
package net.minecraft.server.v1_8_R3;

public class Entity {

	private final NBTTagCompound nbt = new NBTTagCompound();

	public Entity() {
		nbt.setByte("NoAI", (byte) 0);
	}

	public void c(NBTTagCompound compound) {
		compound.tags.putAll(nbt.tags);
	}

	public void f(NBTTagCompound compound) {
		nbt.tags.putAll(compound.tags);
	}
}
