/*
 * Adds a toggle button beside the anvil screen and, while the toggle is on, draws a step plan next
 * to the container. Screen init resets the shared static plan and flag, then places the button.
 * Pressing the button flips the flag and then either computes the plan from the anvil's forging
 * state or clears it. Each render pass reads the same static fields and passes the plan to the
 * renderer only when the flag is on and the plan has steps. Protected screen members are reached
 * by reflection, and any failure is printed to standard output instead of being thrown.
 */
package com.example.tfcforgeassistant.client;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

import net.dries007.tfc.client.screen.AnvilScreen;
import net.dries007.tfc.client.screen.BlockEntityScreen;
import net.dries007.tfc.common.blockentities.AnvilBlockEntity;
import net.dries007.tfc.common.component.forge.ForgeRule;
import net.dries007.tfc.common.component.forge.ForgeStep;
import net.dries007.tfc.common.component.forge.Forging;
import net.dries007.tfc.common.recipes.AnvilRecipe;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ScreenEvent;

@EventBusSubscriber(modid = "tfcforgingcalculator", value = Dist.CLIENT)
public class AnvilOverlayHandler {

    /**
     * Static, so one plan is shared by every anvil screen; an empty list means there is nothing to
     * draw.
     */
    private static List<ForgeStep> plan = Collections.emptyList();
    private static boolean showPlan = false;

    @SubscribeEvent
    public static void onScreenInit(ScreenEvent.Init.Post event) {
        if (!(event.getScreen() instanceof AnvilScreen screen)) return;

        // Each init, including a reopen, starts with the plan hidden and cleared, so a plan left
        // over from an earlier anvil is not drawn.
        showPlan = false;
        plan = Collections.emptyList();

        try {
            int guiLeft = getGuiLeft(screen);
            int guiTop = getGuiTop(screen);

            // The 16-pixel button sits 22 pixels left of the container, which leaves its right
            // edge 6 pixels clear of it, and 10 pixels below the container's top.
            CalculatePlanButton button = new CalculatePlanButton(
                guiLeft - 22,
                guiTop + 10,
                btn -> {
                    // The flag flips before the calculation because calculatePlan may set it back
                    // to false when it finds no plan.
                    showPlan = !showPlan;
                    if (showPlan) {
                        calculatePlan(screen);
                    } else {
                        plan = Collections.emptyList();
                    }
                }
            );

            // addRenderableWidget is protected, so it is called reflectively; it registers the
            // button both for drawing and for receiving clicks.
            Method addWidget = Screen.class.getDeclaredMethod("addRenderableWidget", GuiEventListener.class);
            addWidget.setAccessible(true);
            addWidget.invoke(screen, button);
        } catch (Exception e) {
            System.out.println("[TFCForgeAssistant] Error adding button: " + e.getMessage());
        }
    }

    @SubscribeEvent
    public static void onPostRender(ScreenEvent.Render.Post event) {
        if (!(event.getScreen() instanceof AnvilScreen screen)) return;
        // Frames with nothing to draw return here, before any reflective lookups.
        if (!showPlan || plan.isEmpty()) return;

        try {
            int guiLeft = getGuiLeft(screen);
            int guiTop = getGuiTop(screen);

            ForgingPlanRenderer.render(event.getGuiGraphics(), guiLeft, guiTop, plan);
        } catch (Exception e) {
            System.out.println("[TFCForgeAssistant] Render error: " + e.getMessage());
        }
    }

    /**
     * Reads the anvil's current forging state and searches for a step sequence; on no recipe or no
     * path, or on an error, the toggle is switched back off.
     */
    private static void calculatePlan(AnvilScreen screen) {
        try {
            // The anvil block entity is read by reflection from the blockEntity field declared on
            // the base screen class.
            Field beField = BlockEntityScreen.class.getDeclaredField("blockEntity");
            beField.setAccessible(true);
            AnvilBlockEntity blockEntity = (AnvilBlockEntity) beField.get(screen);

            Forging forging = blockEntity.getMainInputForging();
            AnvilRecipe recipe = forging.getRecipe();
            if (recipe == null) {
                plan = Collections.emptyList();
                showPlan = false;
                return;
            }

            int work = forging.work();
            int target = forging.target();
            List<ForgeRule> rules = recipe.getRules();
            List<ForgeStep> initialSteps = forging.lastSteps();

            // A leeway of 0 asks for a sequence that lands exactly on the target, and the item's
            // existing last steps seed the rule check.
            plan = ForgingPathFinder.findPath(work, target, rules, initialSteps, 0);

            if (plan.isEmpty()) {
                showPlan = false;
            }
        } catch (Exception e) {
            System.out.println("[TFCForgeAssistant] Calc error: " + e.getMessage());
            showPlan = false;
        }
    }

    /**
     * The getter is looked up reflectively on the container screen class; getGuiTop below does the
     * same for the top edge.
     */
    private static int getGuiLeft(AnvilScreen screen) throws Exception {
        Method m = AbstractContainerScreen.class.getDeclaredMethod("getGuiLeft");
        m.setAccessible(true);
        return (int) m.invoke(screen);
    }

    private static int getGuiTop(AnvilScreen screen) throws Exception {
        Method m = AbstractContainerScreen.class.getDeclaredMethod("getGuiTop");
        m.setAccessible(true);
        return (int) m.invoke(screen);
    }
}
