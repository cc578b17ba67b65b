// Stand-in for TerraFirmaCraft's AnvilBlockEntity: holds the forging of its main input.
package net.dries007.tfc.common.blockentities;

import net.dries007.tfc.common.component.forge.Forging;

public class AnvilBlockEntity {
    private final Forging forging;

    public AnvilBlockEntity(Forging forging) {
        this.forging = forging;
    }

    public Forging getMainInputForging() {
        return forging;
    }
}
