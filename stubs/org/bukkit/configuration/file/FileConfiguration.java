// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

/**
 * Keys are flat strings, so "a.b" is one top-level YAML key, while Bukkit nests dotted paths.
 */
public class FileConfiguration extends LinkedHashMap<String, Object> {

	Path file;
	Map<String, Object> defaults = new LinkedHashMap<>();

	public FileConfiguration(Path file) {
		this.file = file;
		try {
			putAll(new Yaml().load(Files.readString(file)));
		} catch(IOException e) {} // no config.yml yet
	}

	public void addDefault(String key, Object value) { defaults.put(key, value); }
	public FileConfiguration options() { return this; }
	public void copyDefaults(boolean copy) { if(copy) defaults.forEach(this::putIfAbsent); }
	public void set(String key, Object value) { put(key, value); }
	public String getString(String key) { return Objects.toString(getOrDefault(key, defaults.get(key)), null); }

	public void save() {
		try {
			Files.createDirectories(file.getParent());
			Files.writeString(file, new Yaml().dumpAsMap(this));
		} catch(IOException e) { e.printStackTrace(); }
	}

}
