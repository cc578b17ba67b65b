/*
 * Registers AnvilOverlayHandler's listeners once on a shared bus, then does the game's part by
 * hand: init a screen, post ScreenEvent.Init.Post, click the first widget, render, and post
 * ScreenEvent.Render.Post. Each check captures standard output and looks for exact printed draw
 * calls. Screen.init must run before the init event, because it clears the children and only the
 * event adds the button.
 */
package com.example.tfcforgeassistant.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

import net.dries007.tfc.client.screen.AnvilScreen;
import net.dries007.tfc.common.blockentities.AnvilBlockEntity;
import net.dries007.tfc.common.component.forge.ForgeRule;
import net.dries007.tfc.common.component.forge.ForgeStep;
import net.dries007.tfc.common.component.forge.Forging;
import net.dries007.tfc.common.recipes.AnvilRecipe;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.main.Main;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.ScreenEvent;

/** Drives the handler through a real game bus and reads what the stand-in GuiGraphics prints. */
class AnvilOverlayHandlerTest {
    /**
     * Built once for all tests. Registering the class rather than an instance hooks only its
     * static listener methods.
     */
    private static final IEventBus BUS = BusBuilder.builder().build();
    private static final AnvilRecipe RECIPE = new AnvilRecipe(List.of(ForgeRule.BEND_LAST, ForgeRule.HIT_SECOND_LAST));

    static {
        BUS.register(AnvilOverlayHandler.class);
    }

    @Test
    void launcherLoadsTheModAndShowsAPlanOnClick() throws Throwable {
        // Runs the launcher on the test classpath, which needs the mod's
        // META-INF/neoforge.mods.toml. The arguments are work 40, target 86, the rules, and the
        // anvil's last steps oldest first.
        String out = capture(() -> Main.main(new String[] {"40", "86", "BEND_LAST,HIT_SECOND_LAST", "PUNCH,DRAW"}));
        assertTrue(out.contains("drawString \"Forging Plan\""), out);
    }

    @Test
    void initAddsTheRedButtonLeftOfTheAnvil() throws Throwable {
        AnvilScreen screen = open(RECIPE);
        assertEquals(1, screen.children().size());
        Button button = (Button) screen.children().get(0);
        // The window is 640 x 360, so the 176 x 166 image sits at left (640 - 176) / 2 = 232 and
        // top (360 - 166) / 2 = 97. That puts the 16 px button at 232 - 22 = 210 and 97 + 10 =
        // 107.
        assertEquals(List.of(screen.getGuiLeft() - 22, screen.getGuiTop() + 10, 16, 16),
            List.of(button.getX(), button.getY(), button.width, button.height));
        String frame = frame(screen);
        assertTrue(frame.contains("fill 210 107 226 123 #FFFF0000"), frame);
        // A one-pixel white line runs along each side of the red square from 210,107 to 226,123.
        for (String edge : List.of("210 107 226 108", "210 122 226 123", "210 107 211 123", "225 107 226 123")) {
            assertTrue(frame.contains("fill " + edge + " #FFFFFFFF"), frame);
        }
    }

    @Test
    void clicksToggleThePlanAndAFailedSearchLeavesItOff() throws Throwable {
        // These are three ways to fail: no recipe, two rules that both want the last step, and an
        // anvil with no forging.
        AnvilScreen noRecipe = open(null);
        AnvilScreen noPath = open(new AnvilRecipe(List.of(ForgeRule.BEND_LAST, ForgeRule.HIT_LAST)));
        AnvilScreen noInput = new AnvilScreen(new AnvilBlockEntity(null));
        init(noInput);
        AnvilScreen anvil = open(RECIPE);
        for (AnvilScreen failing : List.of(noRecipe, noPath, noInput)) {
            click(failing);
            assertFalse(frame(failing).contains("Forging Plan"));
            // The next click computes again instead of hiding.
            click(anvil);
            assertTrue(frame(anvil).contains("Forging Plan"));
            click(anvil);
            assertFalse(frame(anvil).contains("Forging Plan"));
        }
        // The loop leaves the plan hidden, so this click shows it, and running init again must
        // hide it.
        click(anvil);
        init(anvil);
        assertFalse(frame(anvil).contains("Forging Plan"));
    }

    @Test
    void panelListsEachStepWithNumberAmountAndName() throws Throwable {
        String out = capture(() -> ForgingPlanRenderer.render(new GuiGraphics(), 232, 97,
            List.of(ForgeStep.BEND, ForgeStep.DRAW, ForgeStep.HIT_LIGHT, ForgeStep.SHRINK)));
        // Below the button at 210 107 226 123.
        assertTrue(out.contains("fill 94 129 224 229 #CC0F0F1A"), out);
        // Text starts 6 px inside the panel at 94,129, and rows are 18 px apart from y 154. A name
        // starts 4 px after its amount: "+7" is 2 x 6 = 12 px wide, so Bend lands at 129 + 12 + 4
        // = 145, and "-15" puts Draw at 151. The count is right-aligned at 224 - 6 - 7 x 6 = 176.
        for (String text : List.of("\"Forging Plan\" 100 135", "\"4 steps\" 176 135", "\"1\" 119 154", "\"+7\" 129 154",
                "\"Bend\" 145 154", "\"2\" 119 172", "\"-15\" 129 172", "\"Draw\" 151 172", "\"Hit light\" 145 190",
                "\"4\" 119 208", "\"+16\" 129 208", "\"Shrink\" 151 208")) {
            assertTrue(out.contains("drawString " + text), out);
        }
    }

    private static AnvilScreen open(AnvilRecipe recipe) {
        AnvilScreen screen = new AnvilScreen(new AnvilBlockEntity(
            new Forging(40, 86, recipe, List.of(ForgeStep.PUNCH, ForgeStep.DRAW))));
        init(screen);
        return screen;
    }

    private static void init(AnvilScreen screen) {
        screen.init(640, 360);
        BUS.post(new ScreenEvent.Init.Post(screen));
    }

    private static void click(AnvilScreen screen) {
        Button button = (Button) screen.children().get(0);
        // Clicks the middle of the 16 px button, which is the screen's only child.
        screen.mouseClicked(button.getX() + 8, button.getY() + 8, 0);
    }

    private static String frame(AnvilScreen screen) throws Throwable {
        return capture(() -> {
            GuiGraphics graphics = new GuiGraphics();
            screen.render(graphics, 0, 0, 0);
            BUS.post(new ScreenEvent.Render.Post(screen, graphics));
        });
    }

    /**
     * Swaps System.out for an auto-flushing buffer and restores it in finally, so a failing action
     * leaves later output where it was.
     */
    private static String capture(Executable action) throws Throwable {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            action.execute();
        } finally {
            System.setOut(out);
        }
        return buffer.toString();
    }
}
