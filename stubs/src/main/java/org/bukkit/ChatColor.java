// Stand-in for Bukkit's ChatColor: the one format code the plug-in names, and '&' codes turned into '§' codes.
package org.bukkit;

public enum ChatColor {
    BOLD('l');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "§" + code;
    }

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        return textToTranslate.replaceAll(java.util.regex.Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9a-fk-orxA-FK-ORX])", "§");
    }
}
