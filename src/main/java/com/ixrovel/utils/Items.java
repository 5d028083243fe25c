/*
 * Item helpers: createItem builds a stack from material, data value, display name and amount, and
 * getZombieSkull returns one wooden button with a blank name, worn as the zombie's helmet.
 */
package com.ixrovel.utils;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Items {

  public static ItemStack createItem(Material material, int subid, String displayname, Integer anzahl)
  {
    ItemStack item = new ItemStack(material, anzahl, (short) subid);
    ItemMeta mItem = item.getItemMeta();

    mItem.setDisplayName(displayname); item.setItemMeta(mItem);

    return item;
  }


  private ItemStack ITEM_STACK;

  public static ItemStack getZombieSkull() {
		ItemStack item = new ItemStack(Material.WOOD_BUTTON, 1, (short) 0);
	    ItemMeta mItem = item.getItemMeta();

	    mItem.setDisplayName(" ");
	    item.setItemMeta(mItem);
	    return item;
  }

}
