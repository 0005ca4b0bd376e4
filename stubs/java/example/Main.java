// The example: loads the mod as NeoForge does, game folder run/, and has a player use it.
package example;

import static net.minecraft.world.InteractionHand.*;

import com.valvifen.ValviFen;
import com.valvifen.item.ModItems;

import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.ModLoader;

public final class Main {
    public static void main(String[] args) throws Exception {
        ModLoader.load(Path.of("run"));
        CreativeModeTab tab = ValviFen.PEDERNAL_TAB.get();
        System.out.println("Creative tab \"" + tab.getDisplayName().getString() + "\": " + tab.getDisplayItems());

        Level level = new Level(false, 42L);
        BlockPos stone = new BlockPos(0, 64, 1);
        BlockPos grass = new BlockPos(1, 64, 0);
        level.setBlockAndUpdate(stone, Blocks.STONE.defaultBlockState());
        level.setBlockAndUpdate(grass, Blocks.SHORT_GRASS.defaultBlockState());
        Player player = new Player();

        player.setItemInHand(MAIN_HAND, new ItemStack(Items.FLINT, 3));
        show("Knap flint on stone", ServerPlayerGameMode.useItemOn(player, level, MAIN_HAND, stone), player, level);

        player.setItemInHand(MAIN_HAND, new ItemStack(ModItems.NETHERITE_KNIFE.get(), 1));
        show("Break short grass with a netherite knife", ServerPlayerGameMode.destroyBlock(player, level, grass), player, level);

        player.setItemInHand(MAIN_HAND, new ItemStack(ModItems.FLINT_KNIFE.get(), 1));
        player.setItemInHand(OFF_HAND, new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.withDefaultNamespace("oak_leaves")), 8));
        show("Right-click, flint knife in the main hand, 8 oak leaves in the off hand",
                ServerPlayerGameMode.useItem(player, level, MAIN_HAND), player, level);
    }

    private static void show(String action, Object result, Player player, Level level) {
        System.out.println(action + ": " + result + "\n  holds " + player.getMainHandItem() + " and " + player.getOffhandItem()
                + "; received " + player.inventory + "; dropped " + level.drops);
        player.inventory.clear();
        level.drops.clear();
    }
}
