// Stand-in for the stats client that the plug-in carries: the stats service can't be reached here,
// so this one posts the same figures to the url in plugins/PluginMetrics/config.yml.
package me.lanronex.CustomServerMessages;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class metrics {

	static final String FILE = "plugins/PluginMetrics/config.yml";

	Plugin plugin;
	YamlConfiguration config = YamlConfiguration.loadConfiguration(new File(FILE));

	public metrics(Plugin plugin) throws IOException {
		this.plugin = plugin;
		config.addDefault("opt-out", false);
		config.addDefault("guid", UUID.randomUUID().toString());
		config.addDefault("url", "http://stats.example/plugin");
		config.options().copyDefaults(true);
		config.save(FILE);
	}

	// Posts at once and then every 15 minutes on a daemon thread, unless the owner opted out.
	public boolean start() {
		if (config.getBoolean("opt-out"))
			return false;
		Thread thread = new Thread(() -> {
			while (true) {
				post();
				try {
					Thread.sleep(15 * 60 * 1000L);
				} catch (InterruptedException e) {
					return;
				}
			}
		}, "metrics");
		thread.setDaemon(true);
		thread.start();
		return true;
	}

	// A failed post is ignored.
	void post() {
		try {
			String data = "plugin=" + encode(plugin.getDescription().getName()) + "&version=" + encode(plugin.getDescription().getVersion())
					+ "&server=" + encode(Bukkit.getVersion()) + "&players=" + Bukkit.getOnlinePlayers().size() + "&guid=" + encode(config.getString("guid"));
			HttpURLConnection connection = (HttpURLConnection) new URL(config.getString("url")).openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			try (OutputStream out = connection.getOutputStream()) {
				out.write(data.getBytes(StandardCharsets.UTF_8));
			}
			connection.getResponseCode();
			connection.disconnect();
		} catch (Exception e) {
		}
	}

	static String encode(String value) {
		return URLEncoder.encode(value, StandardCharsets.UTF_8);
	}
}
