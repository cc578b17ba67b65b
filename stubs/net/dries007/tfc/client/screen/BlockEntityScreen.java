// Stand-in for TerraFirmaCraft's BlockEntityScreen: a container screen over a block entity.
package net.dries007.tfc.client.screen;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

public class BlockEntityScreen<BE> extends AbstractContainerScreen {
    protected final BE blockEntity;

    public BlockEntityScreen(BE blockEntity) {
        this.blockEntity = blockEntity;
    }
}
