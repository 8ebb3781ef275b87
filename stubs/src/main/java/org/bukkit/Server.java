// A stand-in for the Minecraft server's Bukkit API: a console server that loads the plug-in.
package org.bukkit;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

/** Loads the plug-in that plugin.yml names, then runs console lines: joins, moves, ticks and commands. */
public class Server {
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();
    // Each task's next tick and period.
    private final Map<BukkitRunnable, long[]> tasks = new LinkedHashMap<>();
    private long ticks;

    /**
     * Reads plugin.yml, creates its main class, hands it the declared commands and enables it.
     * @return the running server
     * @throws ReflectiveOperationException if the main class can't be created
     */
    public static Server start() throws ReflectiveOperationException {
        Server server = new Server();
        Bukkit.server = server;
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) {
            server.commands.put((String) name, new Command());
        }
        ((JavaPlugin) loader.loadClass((String) yml.get("main")).getConstructor().newInstance()).onEnable();
        System.out.println("Enabled " + yml.get("name") + " " + yml.get("version"));
        return server;
    }

    /**
     * Starts the server and runs console lines from standard input until it ends.
     * @param args Not used.
     * @throws ReflectiveOperationException if the plug-in can't be loaded
     */
    public static void main(String[] args) throws ReflectiveOperationException {
        Server server = start();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            server.console(in.nextLine());
        }
    }

    /**
     * Runs one console line: "join NAME", "quit NAME", "move NAME X Z", "tick N" or "NAME /COMMAND ARGS...".
     * @param line The line typed.
     */
    public void console(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            if (words.length == 2 && words[0].equals("join")) {
                players.put(words[1], new Player(words[1]));
                return;
            }
            if (words.length == 2 && words[0].equals("quit")) {
                players.remove(words[1]);
                return;
            }
            if (words.length == 2 && words[0].equals("tick")) {
                tick(Long.parseLong(words[1]));
                return;
            }
            if (words.length == 4 && words[0].equals("move") && players.containsKey(words[1])) {
                Player player = players.get(words[1]);
                player.setBlock(Integer.parseInt(words[2]), Integer.parseInt(words[3]));
                fire(new PlayerMoveEvent(player));
                return;
            }
        } catch (NumberFormatException e) {
            // Not understood.
        }
        String label = words.length > 1 && words[1].startsWith("/") ? words[1].substring(1) : "";
        if (players.containsKey(words[0]) && commands.containsKey(label)) {
            commands.get(label).execute(players.get(words[0]), label, Arrays.copyOfRange(words, 2, words.length));
        } else {
            System.out.println("Not understood: " + line);
        }
    }

    /** Gives the online player of that name, or null. */
    public Player getPlayer(String name) {
        return players.get(name);
    }

    public Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }

    /** @return this server, which registers the listeners itself */
    public Server getPluginManager() {
        // Returns this server, unlike Bukkit, whose plugin manager is a separate object.
        return this;
    }

    /** Calls each @EventHandler method of the listener with every event of its parameter's type. */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        // The plugin argument is ignored, where Bukkit ties each handler to its plugin.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                handlers.add(Map.entry(listener, method));
            }
        }
    }

    private void fire(Object event) {
        for (Map.Entry<Listener, Method> handler : handlers) {
            try {
                if (handler.getValue().getParameterTypes()[0].isInstance(event)) {
                    handler.getValue().invoke(handler.getKey(), event);
                }
            } catch (ReflectiveOperationException e) {
                // A failing handler ends the event here, where Bukkit logs it and goes on.
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs a task first after delay ticks, at least one, then every period ticks until it is cancelled. */
    public void schedule(BukkitRunnable task, long delay, long period) {
        tasks.put(task, new long[] {ticks + Math.max(1, delay), period});
    }

    // Lets ticks pass, running the tasks that are due on each.
    private void tick(long count) {
        for (long i = 0; i < count; i++) {
            ticks++;
            new LinkedHashMap<>(tasks).forEach((task, times) -> {
                if (!task.isCancelled() && times[0] == ticks) {
                    times[0] += times[1];
                    task.run();
                }
            });
            tasks.keySet().removeIf(BukkitRunnable::isCancelled);
        }
    }
}
