// Stand-in for Minecraft's ItemStack: a count of an item, worn by damage, empty once broken.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);

    private final Item item;
    private int count;
    private int damage;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item getItem() { return isEmpty() ? Items.AIR : item; }

    public boolean is(Item item) { return getItem() == item; }

    public boolean isEmpty() { return count <= 0 || item == Items.AIR; }

    public int getCount() { return isEmpty() ? 0 : count; }

    public void shrink(int amount) { count -= amount; }

    public boolean isDamageableItem() { return item.maxDamage > 0; }

    public int getMaxDamage() { return item.maxDamage; }

    public int getDamageValue() { return damage; }

    public void setDamageValue(int damage) { this.damage = damage; }

    /**
     * The player and slot are ignored here, so Unbreaking and creative mode never spare the stack,
     * unlike Minecraft's hurtAndBreak.
     */
    public void hurtAndBreak(int amount, Player player, EquipmentSlot slot) {
        if (!isDamageableItem()) return;
        damage += amount;
        if (damage >= getMaxDamage()) shrink(1);
    }

    @Override
    public String toString() {
        return getCount() + " " + BuiltInRegistries.ITEM.getKey(getItem()) + (damage > 0 ? " (damage " + damage + "/" + getMaxDamage() + ")" : "");
    }
}
