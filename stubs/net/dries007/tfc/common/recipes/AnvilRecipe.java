// Stand-in for TerraFirmaCraft's AnvilRecipe: only its forging rules.
package net.dries007.tfc.common.recipes;

import java.util.List;

import net.dries007.tfc.common.component.forge.ForgeRule;

public record AnvilRecipe(List<ForgeRule> rules) {
    public List<ForgeRule> getRules() {
        return rules;
    }
}
