// Stand-in for TerraFirmaCraft's AnvilScreen: an anvil's screen and its texture.
package net.dries007.tfc.client.screen;

import net.dries007.tfc.common.blockentities.AnvilBlockEntity;
import net.minecraft.resources.ResourceLocation;

public class AnvilScreen extends BlockEntityScreen<AnvilBlockEntity> {
    public static final ResourceLocation BACKGROUND = new ResourceLocation("tfc", "textures/gui/anvil.png");

    public AnvilScreen(AnvilBlockEntity anvil) {
        super(anvil);
    }
}
