// Stand-in for Bukkit's FileConfiguration: values of a YAML file read on dotted paths.
package org.bukkit.configuration.file;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FileConfiguration {
    private final Map<String, Object> root;

    public FileConfiguration(Map<String, Object> root) {
        this.root = root == null ? Map.of() : root;
    }

    private Object get(String path) {
        Object value = root;
        for (String key : path.split("\\."))
            value = value instanceof Map<?, ?> map ? map.get(key) : null;
        return value;
    }

    public String getString(String path) {
        return getString(path, null);
    }

    public String getString(String path, String def) {
        final Object value = get(path);
        return value == null ? def : String.valueOf(value);
    }

    public int getInt(String path) {
        return get(path) instanceof Number number ? number.intValue() : 0;
    }

    public List<String> getStringList(String path) {
        final List<String> list = new ArrayList<>();
        if (get(path) instanceof List<?> values)
            values.forEach(value -> list.add(String.valueOf(value)));
        return list;
    }
}
