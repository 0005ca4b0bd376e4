/*
 * Client-only mod entry point, constructed only on the client distribution, and its constructor
 * registers nothing.
 */
package com.valvifen;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

@Mod(value = ValviFen.MODID, dist = Dist.CLIENT)
public class ValviFenClient {
    public ValviFenClient(ModContainer container) {
    }
}
