/*
 * Uses reflection to check that drawable id tables agree wherever they share a field name, and
 * that fields assigned in static blocks hold the expected values.
 */
package app.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.drawables.core.CoreDrawables;
import app.drawables.editor.EditorDrawables;
import app.ui.drawables.DrawableRes;
import com.sothree.slidinguppanel.SlidingUpPanelDrawables;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;

public class ResourceTablesTest {

    @Test
    public void repeatedNamesHoldEqualValues() throws Exception {
        assertTrue(assertSharedNamesEqual(CoreDrawables.class, EditorDrawables.class) > 100);
        // Exactly 12 of this table's 14 static fields have a namesake in DrawableRes.
        assertEquals(12, assertSharedNamesEqual(SlidingUpPanelDrawables.class, DrawableRes.class));
    }

    @Test
    public void staticBlocksSetTheirFields() {
        // These fields are assigned in static initialisers rather than in their declarations, so
        // these checks show that those blocks ran.
        assertEquals(2131231193, CoreDrawables.ic_pipe);
        assertEquals(2131231209, CoreDrawables.ic_search);
        assertEquals(2131230984, EditorDrawables.fastscroll_thumb_default);
        assertEquals(2131230985, EditorDrawables.fastscroll_thumb_pressed);
        assertEquals(2131230812, DrawableRes.abc_vector_test);
        assertEquals(2131230813, SlidingUpPanelDrawables.above_shadow);
        assertEquals(2131230910, SlidingUpPanelDrawables.below_shadow);
    }

    /**
     * Counts the static fields of a that b also declares. A name missing from b is skipped, while
     * a namesake holding another value fails the test, with the field name as the message.
     */
    private static int assertSharedNamesEqual(Class<?> a, Class<?> b) throws Exception {
        int shared = 0;
        for (Field field : a.getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) continue;
            try {
                // getInt(null) reads a static field; a's field has already been checked to be
                // static.
                assertEquals(field.getName(), field.getInt(null), b.getField(field.getName()).getInt(null));
                shared++;
            } catch (NoSuchFieldException notShared) {
                // only in the first table
            }
        }
        return shared;
    }
}
