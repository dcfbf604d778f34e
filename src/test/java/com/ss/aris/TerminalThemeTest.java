/*
 * Checks how TerminalTheme picks each field from its bit mask, and that it refuses a null string.
 */
package com.ss.aris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TerminalThemeTest {

    @Test
    public void maskTakesTheDefaultForSetBitsAndTheGivenValueForClearBits() {
        // bits 1 wallpaper, 4 accentColor, 16 foregroundColor, 64 textColor, 256 items
        TerminalTheme theme = new TerminalTheme("w", "init", 1, 2, 3, 4, 5, "mono.ttf", "x",
                1 | 4 | 16 | 64 | 256, null);

        // Set bits in the mask take the default, so these expected values are the defaults, not
        // the 1, 3 and 5 that were passed.
        assertEquals("drawable://2131231376", theme.getWallpaper());
        assertEquals("init", theme.getInitText());
        assertEquals(1995567601, theme.getAccentColor());
        // Bits 2 and 8 are clear, so background and highlight keep the given 2 and 4.
        assertEquals(2, theme.getBackgroundColor());
        assertEquals(-14876775, theme.getForegroundColor());
        assertEquals(4, theme.getHighlightColor());
        assertEquals(-13256464, theme.getTextColor());
        assertEquals("mono.ttf", theme.getTypeface());
        assertEquals("", theme.getItems());
    }

    @Test
    public void nullStringIsRefusedWithTheParameterName() {
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> new TerminalTheme("w", "init", 1, 2, 3, 4, 5, null, "x"));
        // The message is also passed as the assertion text, so a failure shows what was actually
        // thrown.
        assertTrue(e.getMessage(), e.getMessage().contains("typeface"));
    }
}
