/*
 * Holds one terminal theme as an immutable value: a wallpaper reference, an initial text block,
 * five int colors, a typeface name and an items string. The nine-argument constructor null-checks
 * the strings and stores every field, and the getters only return them. The masked constructor
 * picks a default for each argument whose bit is set, then delegates to the nine-argument one, so
 * every theme passes the same null checks however it is built.
 */
package com.ss.aris;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TerminalTheme {
    /**
     * All fields are final and assigned only in the nine-argument constructor, so a theme cannot
     * change after creation and its four string fields are never null.
     */
    private final String wallpaper;
    private final String initText;
    /**
     * The five color slots keep this order in both constructors, and background and text share the
     * same default value.
     */
    private final int accentColor;
    private final int backgroundColor;
    private final int foregroundColor;
    private final int highlightColor;
    private final int textColor;
    private final String typeface;
    private final String items;

    public int getForegroundColor() {
        return foregroundColor;
    }

    public int getAccentColor() {
        return accentColor;
    }

    public int getHighlightColor() {
        return highlightColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public String getInitText() {
        return initText;
    }

    public String getItems() {
        return items;
    }

    public String getTypeface() {
        return typeface;
    }

    public String getWallpaper() {
        return wallpaper;
    }

    /**
     * Each string argument goes through Intrinsics.checkNotNullParameter with its own name before
     * any field is assigned. The int colors get no range check.
     */
    public TerminalTheme(String wallpaper, String initText, int accentColor, int backgroundColor, int foregroundColor, int highlightColor, int textColor, String typeface, String items) {
        Intrinsics.checkNotNullParameter(wallpaper, "wallpaper");
        Intrinsics.checkNotNullParameter(initText, "initText");
        Intrinsics.checkNotNullParameter(typeface, "typeface");
        Intrinsics.checkNotNullParameter(items, "items");
        this.wallpaper = wallpaper;
        this.initText = initText;
        this.accentColor = accentColor;
        this.backgroundColor = backgroundColor;
        this.foregroundColor = foregroundColor;
        this.highlightColor = highlightColor;
        this.textColor = textColor;
        this.typeface = typeface;
        this.items = items;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public TerminalTheme(String wallpaper, String initText, int accentColor, int backgroundColor, int foregroundColor, int highlightColor, int textColor, String typeface, String items, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits follow parameter order: 1 is wallpaper, 2 is initText, 4 is accentColor, and so on
        // up to 256 for items. For example, mask 129 (1 + 128) replaces wallpaper and typeface, so
        // those two may be passed as null. The other seven arguments are used as given, and the
        // strings among them must be non-null. The marker argument is never read.
        this((mask & 1) != 0 ? "drawable://2131231376" : wallpaper, (mask & 2) != 0 ? "user www-data;\n" +
                        "pid /run/nginx.pid;\n" +
                        "worker_processes auto;\n" +
                        "worker_rlimit_nofile 65535;\n" +
                        "\n" +
                        "events {\n" +
                        "\tmulti_accept on;\n" +
                        "\tworker_connections 65535;\n" +
                        "}\n" +
                        "\n" +
                        "http {\n" +
                        "\tcharset utf-8;\n" +
                        "\tsendfile on;\n" +
                        "\ttcp_nopush on;\n" +
                        "\ttcp_nodelay on;\n" +
                        "\tserver_tokens off;\n" +
                        "\tlog_not_found off;\n" +
                        "\ttypes_hash_max_size 2048;\n" +
                        "\tclient_max_body_size 16M;\n" +
                        "\n" +
                        "\tinclude mime.types;\n" +
                        "\tdefault_type application/octet-stream;\n" +
                        "}" : initText, (mask & 4) != 0 ? 1995567601 : accentColor, (mask & 8) != 0 ? -13256464 : backgroundColor, (mask & 16) != 0 ? -14876775 : foregroundColor, (mask & 32) != 0 ? -9306155 : highlightColor, (mask & 64) != 0 ? -13256464 : textColor, (mask & 128) != 0 ? "ubuntu.ttf" : typeface, (mask & 256) != 0 ? "" : items);
    }

}
