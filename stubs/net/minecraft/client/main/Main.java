// Stand-in for the game's client entry point and its mod loader: loads the mod and drives one anvil screen.
package net.minecraft.client.main;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.dries007.tfc.client.screen.AnvilScreen;
import net.dries007.tfc.common.blockentities.AnvilBlockEntity;
import net.dries007.tfc.common.component.forge.ForgeRule;
import net.dries007.tfc.common.component.forge.ForgeStep;
import net.dries007.tfc.common.component.forge.Forging;
import net.dries007.tfc.common.recipes.AnvilRecipe;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ScreenEvent;

/** Arguments: work target [rules [lastSteps]], rules and steps comma-separated, last steps oldest first. */
public class Main {
    /**
     * Unlike the real launcher, which parses named options and runs the game loop, this takes
     * work, target, rules and last steps as positional arguments and returns after three frames.
     */
    public static void main(String[] args) throws Exception {
        // The loader's part: the mod id from mods.toml, then the annotated classes beside that file.
        Path toml = Path.of(Main.class.getClassLoader().getResource("META-INF/neoforge.mods.toml").toURI());
        Matcher id = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(toml));
        if (!id.find()) throw new IllegalStateException("No modId in " + toml);
        String modId = id.group(1);
        Path root = toml.getParent().getParent();
        Class<?> modClass = null;
        List<Class<?>> subscribers = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(".class", "").replace(file.getFileSystem().getSeparator(), ".");
                Class<?> c = Class.forName(name, false, Main.class.getClassLoader());
                Mod mod = c.getAnnotation(Mod.class);
                EventBusSubscriber sub = c.getAnnotation(EventBusSubscriber.class);
                if (mod != null && mod.value().equals(modId)) modClass = c;
                if (sub != null && sub.modid().equals(modId) && Arrays.asList(sub.value()).contains(Dist.CLIENT)) {
                    subscribers.add(c);
                }
            }
        }
        if (modClass == null) throw new IllegalStateException("No @Mod class for " + modId);

        IEventBus modBus = BusBuilder.builder().build();
        IEventBus gameBus = BusBuilder.builder().build();
        // Only a constructor taking one IEventBus is tried, whereas the real loader also accepts a
        // ModContainer or Dist parameter.
        modClass.getConstructor(IEventBus.class).newInstance(modBus);
        System.out.println("Loaded mod " + modId + ": " + modClass.getName());
        for (Class<?> c : subscribers) {
            // Every matched subscriber goes on the game bus, whereas the real loader follows the
            // annotation's bus choice.
            gameBus.register(c);
            System.out.println("Registered client subscriber " + c.getName());
        }

        // The game's part: an anvil from the arguments, its screen in a 640 x 360 window, three frames.
        List<ForgeRule> rules = args.length > 2 ? Arrays.stream(args[2].split(",")).map(ForgeRule::valueOf).toList() : List.of();
        List<ForgeStep> lastSteps = args.length > 3 ? Arrays.stream(args[3].split(",")).map(ForgeStep::valueOf).toList() : List.of();
        Forging forging = new Forging(Integer.parseInt(args[0]), Integer.parseInt(args[1]),
            rules.isEmpty() ? null : new AnvilRecipe(rules), lastSteps);
        AnvilScreen screen = new AnvilScreen(new AnvilBlockEntity(forging));
        screen.init(640, 360);
        gameBus.post(new ScreenEvent.Init.Post(screen));

        Button widget = (Button) screen.children().get(0);
        int x = widget.getX() + widget.width / 2;
        int y = widget.getY() + widget.height / 2;
        for (int frame = 1; frame <= 3; frame++) {
            if (frame > 1) screen.mouseClicked(x, y, 0);
            System.out.println("=== Frame " + frame + (frame == 1 ? ": opened" : ": after click " + (frame - 1)) + " ===");
            GuiGraphics graphics = new GuiGraphics();
            screen.render(graphics, x, y, 0);
            gameBus.post(new ScreenEvent.Render.Post(screen, graphics));
        }
    }
}
