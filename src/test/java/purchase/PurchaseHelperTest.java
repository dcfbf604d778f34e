/*
 * Checks which strings PurchaseHelper accepts as store order ids.
 */
package purchase;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PurchaseHelperTest {

    @Test
    public void orderIdIsAStoreOrderIdInGroupsOfDigits() {
        assertTrue(PurchaseHelper.Companion.isOrderIdValid("GPA.1234-5678-9012-34567"));
        // A "..0" suffix after the four digit groups is also accepted.
        assertTrue(PurchaseHelper.Companion.isOrderIdValid("GPA.1234-5678-9012-34567..0"));
        // Two groups are too few.
        assertFalse(PurchaseHelper.Companion.isOrderIdValid("GPA.1234-5678"));
        // The "GPA." prefix is required.
        assertFalse(PurchaseHelper.Companion.isOrderIdValid("1234-5678-9012-34567"));
        // Null gives false rather than throwing.
        assertFalse(PurchaseHelper.Companion.isOrderIdValid(null));
    }
}
