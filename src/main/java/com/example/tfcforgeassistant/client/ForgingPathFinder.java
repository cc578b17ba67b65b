/*
 * Finds the shortest sequence of forge steps that moves the work value onto the target, using a
 * breadth-first search. Each search state is the current work plus the ordinals of the last two
 * steps. Two paths that reach the same work with the same recent steps are therefore explored only
 * once. Each queued state carries its own copy of its path.
 */
package com.example.tfcforgeassistant.client;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Queue;

import net.dries007.tfc.common.component.forge.ForgeRule;
import net.dries007.tfc.common.component.forge.ForgeStep;

public class ForgingPathFinder {

    public static List<ForgeStep> findPath(int work, int target, List<ForgeRule> rules,
                                            List<ForgeStep> initialSteps, int leeway) {
        // Ordinal -1 marks a missing step when the item has fewer than two steps so far; the
        // visited slots are shifted by one, so -1 maps to slot 0.
        int last = initialSteps.size() >= 1 ? initialSteps.get(initialSteps.size() - 1).ordinal() : -1;
        int secondLast = initialSteps.size() >= 2 ? initialSteps.get(initialSteps.size() - 2).ordinal() : -1;

        boolean[][][] visited = new boolean[150][9][9];
        Queue<State> queue = new ArrayDeque<>();

        queue.add(new State(work, last, secondLast, new ArrayList<>()));
        visited[work][last + 1][secondLast + 1] = true;

        while (!queue.isEmpty()) {
            State cur = queue.poll();

            for (ForgeStep step : ForgeStep.VALUES) {
                int newWork = cur.work + step.step();
                if (newWork < 0 || newWork >= 150) continue;

                List<ForgeStep> newPath = new ArrayList<>(cur.path);
                newPath.add(step);

                // Rules are checked only when a step lands within leeway of the target, against
                // this step and the two before it. A landing that breaks a rule is still queued,
                // so longer paths can continue from it.
                if (Math.abs(newWork - target) <= leeway) {
                    ForgeStep secondLastStep = cur.last >= 0 ? ForgeStep.valueOf(cur.last) : null;
                    ForgeStep thirdLastStep = cur.secondLast >= 0 ? ForgeStep.valueOf(cur.secondLast) : null;

                    boolean ruleOk = true;
                    for (ForgeRule rule : rules) {
                        if (!rule.matches(step, secondLastStep, thirdLastStep)) {
                            ruleOk = false;
                            break;
                        }
                    }
                    if (ruleOk) return newPath;
                }

                int lastSlot = step.ordinal() + 1;
                int secondLastSlot = cur.last + 1;
                if (!visited[newWork][lastSlot][secondLastSlot]) {
                    visited[newWork][lastSlot][secondLastSlot] = true;
                    queue.add(new State(newWork, step.ordinal(), cur.last, newPath));
                }
            }
        }

        // An empty list results when no in-range work value reachable from the start meets the
        // target together with all the rules.
        return Collections.emptyList();
    }

    private record State(int work, int last, int secondLast, List<ForgeStep> path) {}
}
