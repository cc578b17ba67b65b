/*
 * Checks ForgingPathFinder.findPath on the length, the work sum and the rules of its path. The
 * arguments are work, target, rules, the anvil's last steps oldest first, and a leeway.
 */
package com.example.tfcforgeassistant.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.dries007.tfc.common.component.forge.ForgeRule;
import net.dries007.tfc.common.component.forge.ForgeStep;

class ForgingPathFinderTest {

    @Test
    void pathIsShortestExactAndMeetsTheRulesWithTheAnvilsLastSteps() {
        List<ForgeRule> rules = List.of(ForgeRule.BEND_LAST, ForgeRule.HIT_SECOND_LAST);
        List<ForgeStep> path = ForgingPathFinder.findPath(40, 86, rules, List.of(ForgeStep.PUNCH, ForgeStep.DRAW), 0);
        // No path of four steps or fewer exists.
        assertEquals(5, path.size());
        assertEquals(86, 40 + path.stream().mapToInt(ForgeStep::step).sum());
        // matches takes steps newest first, so the path's fifth step is passed as the last one.
        assertTrue(rules.stream().allMatch(rule -> rule.matches(path.get(4), path.get(3), path.get(2))), path::toString);

        // The anvil's bend and draw already stand third and second last before a single punch.
        List<ForgeRule> earlier = List.of(ForgeRule.DRAW_SECOND_LAST, ForgeRule.BEND_THIRD_LAST);
        // Moving from 10 to 12 needs +2, which is exactly one PUNCH.
        assertEquals(List.of(ForgeStep.PUNCH),
            ForgingPathFinder.findPath(10, 12, earlier, List.of(ForgeStep.BEND, ForgeStep.DRAW), 0));
        // Without the earlier steps, the bend and draw must be forged too. For example, UPSET,
        // BEND, DRAW, HIT_LIGHT sums to 13 + 7 - 15 - 3 = 2.
        assertEquals(4, ForgingPathFinder.findPath(10, 12, earlier, List.of(), 0).size());
    }

    @Test
    void pathIsEmptyWhenNoneMeetsTheRulesAndStopsWithinLeeway() {
        assertEquals(List.of(),
            ForgingPathFinder.findPath(40, 86, List.of(ForgeRule.BEND_LAST, ForgeRule.HIT_LAST), List.of(), 0));
        // With no rules and a leeway of 3, one PUNCH takes 0 to 2, which is within 3 of 5.
        assertEquals(List.of(ForgeStep.PUNCH), ForgingPathFinder.findPath(0, 5, List.of(), List.of(), 3));
    }
}
