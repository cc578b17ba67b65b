// Stand-in for TerraFirmaCraft's ForgeStep: the eight anvil steps, their work and icons.
package net.dries007.tfc.common.component.forge;

public enum ForgeStep {
    HIT_LIGHT(-3, 128, 224),
    HIT_MEDIUM(-6, 160, 224),
    HIT_HARD(-9, 192, 224),
    DRAW(-15, 224, 224),
    PUNCH(2, 0, 224),
    BEND(7, 32, 224),
    UPSET(13, 64, 224),
    SHRINK(16, 96, 224);

    public static final ForgeStep[] VALUES = values();

    private final int step;
    private final int iconX;
    private final int iconY;

    ForgeStep(int step, int iconX, int iconY) {
        this.step = step;
        this.iconX = iconX;
        this.iconY = iconY;
    }

    /** The step by its ordinal, or null when out of range. */
    public static ForgeStep valueOf(int id) {
        return id >= 0 && id < VALUES.length ? VALUES[id] : null;
    }

    public int step() {
        return step;
    }

    public int iconX() {
        return iconX;
    }

    public int iconY() {
        return iconY;
    }
}
