// Stand-in for TerraFirmaCraft's ForgeRule: a step kind that must stand at a place among the last steps.
package net.dries007.tfc.common.component.forge;

/** Named KIND_PLACE; a HIT kind is met by any of the three hits. */
public enum ForgeRule {
    HIT_ANY, HIT_LAST, HIT_NOT_LAST, HIT_SECOND_LAST, HIT_THIRD_LAST,
    DRAW_ANY, DRAW_LAST, DRAW_NOT_LAST, DRAW_SECOND_LAST, DRAW_THIRD_LAST,
    PUNCH_ANY, PUNCH_LAST, PUNCH_NOT_LAST, PUNCH_SECOND_LAST, PUNCH_THIRD_LAST,
    BEND_ANY, BEND_LAST, BEND_NOT_LAST, BEND_SECOND_LAST, BEND_THIRD_LAST,
    UPSET_ANY, UPSET_LAST, UPSET_NOT_LAST, UPSET_SECOND_LAST, UPSET_THIRD_LAST,
    SHRINK_ANY, SHRINK_LAST, SHRINK_NOT_LAST, SHRINK_SECOND_LAST, SHRINK_THIRD_LAST;

    /** Tests the last three steps, newest first; a null step meets nothing. */
    public boolean matches(ForgeStep last, ForgeStep secondLast, ForgeStep thirdLast) {
        return switch (name().substring(name().indexOf('_') + 1)) {
            case "LAST" -> isKind(last);
            case "SECOND_LAST" -> isKind(secondLast);
            case "THIRD_LAST" -> isKind(thirdLast);
            case "NOT_LAST" -> isKind(secondLast) || isKind(thirdLast);
            default -> isKind(last) || isKind(secondLast) || isKind(thirdLast);
        };
    }

    private boolean isKind(ForgeStep step) {
        return step != null && step.name().startsWith(name().substring(0, name().indexOf('_')));
    }
}
