// Stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration{
	private Object root;

	public static YamlConfiguration loadConfiguration(File file){
		YamlConfiguration c = new YamlConfiguration();
		try(Reader r = new FileReader(file)){
			c.root = new Yaml().load(r);
		}catch(IOException e){
			e.printStackTrace();
		}
		return c;
	}

	private Object get(String path){
		Object o = root;
		for(String key : path.split("\\.")){
			o = ((Map<?,?>)o).get(key);
		}
		return o;
	}

	public String getString(String path){
		return Objects.toString(get(path), null);
	}

	/**
	 * A missing key throws here, whereas Bukkit returns false, and returns an empty list from
	 * getStringList.
	 */
	public boolean getBoolean(String path){
		return (Boolean)get(path);
	}

	public int getInt(String path){
		return (Integer)get(path);
	}

	public List<String> getStringList(String path){
		return new ArrayList<>((List<String>)get(path));
	}
}
