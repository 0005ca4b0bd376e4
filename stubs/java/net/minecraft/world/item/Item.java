// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;

public class Item {
    final int maxDamage;

    public Item(Properties properties) { this.maxDamage = properties.durability; }

    public ItemStack getDefaultInstance() { return new ItemStack(this, 1); }

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.pass(player.getItemInHand(hand));
    }

    public static class Properties {
        private int durability;

        public Properties durability(int durability) {
            this.durability = durability;
            return this;
        }

        /**
         * fireResistant and attributes record nothing in this stub, unlike Minecraft, where they
         * set item properties.
         */
        public Properties fireResistant() { return this; }

        public Properties attributes(ItemAttributeModifiers attributes) { return this; }
    }
}
