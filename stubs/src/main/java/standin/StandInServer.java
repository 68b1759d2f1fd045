// Stand-in for a Bukkit server, which no registry serves: run in a server folder, it loads every
// plugins/*.jar, enables it and plays the console lines that the README lists until it stops.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.jar.JarFile;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager {

	public static StandInServer instance;

	public final Map<String, Online> players = new LinkedHashMap<>();
	public boolean running = true;
	final List<JavaPlugin> plugins = new ArrayList<>();
	final Map<String, PluginCommand> commands = new HashMap<>();
	final List<Object[]> handlers = new ArrayList<>();
	final long seed = new Random().nextLong();

	public final World world = new World() {
		public long getSeed() {
			return seed;
		}

		public void save() {
			System.out.println("Saved world world");
		}
	};

	final ConsoleCommandSender console = new ConsoleCommandSender() {
		public void sendMessage(String message) {
			System.out.println("[CONSOLE] " + message);
		}

		public String getName() {
			return "CONSOLE";
		}

		public boolean hasPermission(String name) {
			return true;
		}

		public boolean isOp() {
			return true;
		}
	};

	public static void main(String[] args) throws Exception {
		instance = new StandInServer();
		instance.run();
	}

	void run() throws Exception {
		System.out.println("World world, seed " + seed);
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars)
			load(jar);
		// Plug-ins are enabled in the order listFiles gave their jars, with none of the depend or
		// softdepend ordering that Bukkit applies.
		for (JavaPlugin plugin : plugins) {
			System.out.println("Enabling " + plugin.getName() + " v" + plugin.getDescription().getVersion());
			plugin.setEnabled(true);
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; running && (line = in.readLine()) != null;)
			try {
				if (!line.isBlank())
					console(line.trim());
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		for (JavaPlugin plugin : plugins)
			plugin.setEnabled(false);
	}

	// Reads plugin.yml: name, version, description, main and the commands with their aliases and usage.
	@SuppressWarnings("unchecked")
	void load(File jar) throws Exception {
		Map<String, Object> yml;
		try (JarFile file = new JarFile(jar); InputStream in = file.getInputStream(file.getEntry("plugin.yml"))) {
			yml = new Yaml().load(in);
		}
		ClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new PluginDescriptionFile((String) yml.get("name"), String.valueOf(yml.get("version")), (String) yml.get("description")));
		plugins.add(plugin);
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) yml.getOrDefault("commands", Map.of());
		declared.forEach((name, properties) -> {
			Map<String, Object> p = properties == null ? Map.of() : properties;
			PluginCommand command = new PluginCommand(name, plugin, (String) p.get("usage"));
			commands.put(name.toLowerCase(), command);
			Object aliases = p.getOrDefault("aliases", List.of());
			for (Object alias : aliases instanceof List ? (List<Object>) aliases : List.of(aliases))
				commands.put(alias.toString().toLowerCase(), command);
		});
	}

	void console(String line) {
		String[] w = line.split(" +", 3);
		String rest = w.length > 2 ? w[2] : "";
		if (w.length < 2 || !List.of("join", "quit", "kick", "op", "perm", "nick", "die", "chat").contains(w[0])) {
			dispatch(console, line);
			return;
		}
		if (w[0].equals("join")) {
			join(w[1], rest);
			return;
		}
		Online p = players.get(w[1]);
		if (p == null) {
			System.out.println(w[1] + " is not online");
			return;
		}
		switch (w[0]) {
		case "quit":
			players.remove(p.name);
			broadcast(call(new PlayerQuitEvent(p, p.name + " left the game")).getQuitMessage());
			break;
		case "kick":
			p.kickPlayer(rest);
			break;
		case "op":
			p.op = true;
			break;
		case "perm":
			p.permissions.add(rest);
			break;
		case "nick":
			p.displayName = rest;
			break;
		case "die":
			die(p, rest);
			break;
		default:
			// A handler's change to the command text is ignored here, since the original text
			// after the slash is dispatched, unlike Bukkit, which runs the event's message.
			if (!rest.startsWith("/"))
				broadcast("<" + p.displayName + "> " + rest);
			else if (!call(new PlayerCommandPreprocessEvent(p, rest)).isCancelled())
				dispatch(p, rest.substring(1));
		}
	}

	void join(String name, String refusal) {
		Online p = new Online(name);
		PlayerLoginEvent.Result result = refusal.equals("full") ? PlayerLoginEvent.Result.KICK_FULL : refusal.equals("whitelist") ? PlayerLoginEvent.Result.KICK_WHITELIST : PlayerLoginEvent.Result.ALLOWED;
		String message = result == PlayerLoginEvent.Result.KICK_FULL ? "The server is full!" : "You are not white-listed on this server!";
		PlayerLoginEvent login = call(new PlayerLoginEvent(p, result, result == PlayerLoginEvent.Result.ALLOWED ? "" : message));
		// Only the console words "full" or "whitelist" refuse a login, because handlers cannot
		// change the result in this stub, unlike Bukkit, where they can allow or disallow the
		// login.
		if (result != PlayerLoginEvent.Result.ALLOWED) {
			p.sendMessage(login.getKickMessage());
			return;
		}
		players.put(name, p);
		broadcast(call(new PlayerJoinEvent(p, name + " joined the game")).getJoinMessage());
	}

	// "by KILLER" names an online player, who is then the killer too, or an entity type.
	void die(Online p, String rest) {
		String[] w = rest.split(" +", 3);
		p.killer = null;
		p.lastDamageCause = null;
		if (w.length == 3 && w[0].equals("by")) {
			p.killer = players.get(w[1]);
			EntityType type = p.killer == null ? EntityType.valueOf(w[1]) : EntityType.PLAYER;
			p.lastDamageCause = new EntityDamageByEntityEvent(p.killer != null ? p.killer : new Entity() {
				public EntityType getType() {
					return type;
				}

				public EntityDamageEvent getLastDamageCause() {
					return null;
				}

				public World getWorld() {
					return world;
				}
			});
			rest = w[2];
		}
		broadcast(call(new PlayerDeathEvent(p, rest)).getDeathMessage());
	}

	void kick(Online p, String reason) {
		// Unlike Bukkit, the kick cannot be cancelled, and the reason is sent directly rather than
		// taken from the event.
		PlayerKickEvent event = call(new PlayerKickEvent(p, p.name + " left the game"));
		p.sendMessage(reason);
		players.remove(p.name);
		broadcast(event.getLeaveMessage());
	}

	// A command that no plug-in declares: stop ends the server, the rest are unknown.
	boolean dispatch(CommandSender sender, String line) {
		String[] w = line.trim().split(" +");
		PluginCommand command = commands.get(w[0].toLowerCase());
		// Unlike Bukkit, no permission from plugin.yml is checked before onCommand, and a usage
		// text is sent as written, without "<command>" replaced by the label.
		if (command == null && w[0].equalsIgnoreCase("stop"))
			running = false;
		else if (command == null)
			sender.sendMessage("Unknown command");
		else if (!command.plugin.onCommand(sender, command, w[0], Arrays.copyOfRange(w, 1, w.length)) && command.usage != null)
			sender.sendMessage(command.usage);
		return command != null;
	}

	// Sends the message to every online player and to the console; a null message is not sent.
	public int broadcast(String message) {
		if (message == null)
			return 0;
		for (Player p : players.values())
			p.sendMessage(message);
		console.sendMessage(message);
		return players.size();
	}

	// Calls the handlers for the event, priority by priority, each in the order they were registered.
	<T> T call(T event) {
		for (EventPriority priority : EventPriority.values())
			for (Object[] handler : handlers) {
				Method method = (Method) handler[1];
				if (method.getAnnotation(EventHandler.class).priority() == priority && method.getParameterTypes()[0].isInstance(event))
					try {
						method.invoke(handler[0], event);
					} catch (ReflectiveOperationException e) {
						e.printStackTrace();
					}
			}
		return event;
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		// Only public methods are scanned and the plugin argument is ignored, whereas Bukkit also
		// registers declared non-public handlers and throws when the plug-in is not enabled.
		for (Method method : listener.getClass().getMethods())
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1)
				handlers.add(new Object[] { listener, method });
	}

	public Plugin[] getPlugins() {
		return plugins.toArray(new Plugin[0]);
	}

	public PluginManager getPluginManager() {
		return this;
	}

	static class PluginCommand extends Command {

		final JavaPlugin plugin;
		final String usage;

		PluginCommand(String name, JavaPlugin plugin, String usage) {
			super(name);
			this.plugin = plugin;
			this.usage = usage;
		}
	}

	// A player on the server; what it receives is printed after its name.
	public class Online implements Player {

		final String name;
		String displayName;
		boolean op;
		final Set<String> permissions = new HashSet<>();
		Player killer;
		EntityDamageEvent lastDamageCause;

		Online(String name) {
			this.name = name;
			displayName = name;
		}

		public void sendMessage(String message) {
			System.out.println("[" + name + "] " + message);
		}

		public String getName() {
			return name;
		}

		public boolean hasPermission(String node) {
			return op || permissions.contains(node);
		}

		public boolean isOp() {
			return op;
		}

		public String getDisplayName() {
			return displayName;
		}

		public void kickPlayer(String message) {
			kick(this, message);
		}

		public boolean performCommand(String command) {
			return dispatch(this, command);
		}

		public Player getKiller() {
			return killer;
		}

		public EntityType getType() {
			return EntityType.PLAYER;
		}

		public EntityDamageEvent getLastDamageCause() {
			return lastDamageCause;
		}

		public World getWorld() {
			return world;
		}
	}
}
