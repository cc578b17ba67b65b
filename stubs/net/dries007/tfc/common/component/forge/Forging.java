// Stand-in for TerraFirmaCraft's Forging: the work done on the anvil's piece and its last steps.
package net.dries007.tfc.common.component.forge;

import java.util.List;

import net.dries007.tfc.common.recipes.AnvilRecipe;

/** Keeps at most the last three steps, oldest first; the recipe is null when the anvil has none. */
public record Forging(int work, int target, AnvilRecipe recipe, List<ForgeStep> lastSteps) {
    public Forging {
        lastSteps = List.copyOf(lastSteps.subList(Math.max(0, lastSteps.size() - 3), lastSteps.size()));
    }

    public AnvilRecipe getRecipe() {
        return recipe;
    }
}
