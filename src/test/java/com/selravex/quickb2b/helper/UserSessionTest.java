/*
 * Checks which UserSession values survive each of its two clear methods. clearProductSession drops
 * only the order draft, while clearSession drops the user's data but keeps the values that belong
 * to the app. A second test shows that an int written under USER_ID in UserSession.PREF reads back
 * as a marker constant.
 */
package com.selravex.quickb2b.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selravex.quickb2b.requestResponce.Const;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    final UserSession session = new UserSession(RuntimeEnvironment.getApplication());

    @Test
    public void clearProductSession_dropsTheOrderDraft_clearSession_keepsOnlyTheAppFile() {
        // Every field is set, so the checks show which ones each clear keeps.
        session.setUserId("7", "Corner Shop", "1 Main St", "Hilltop", "2000", "NSW", "a@b.example", "0400", "02");
        session.saveOutletSize(3);
        session.setPONumber("PO-1");
        session.setComment("Leave at the door");
        session.setCurrentFeaturedProductDate("2026-12-01");
        session.setCurrentDate("2026-12-16");
        session.saveOrderDate("2026-12-18");
        session.saveAppName("Greenvale Fresh");
        session.saveIsRetailCustomer(1);
        session.setRetailerFeatureEnable(true);
        session.set_Is_OUTLET_SELECTED(true);
        session.setIsConfirmSuppliercode(true);

        // Clears the PO number, comment and featured date. The dates, outlet count and login stay.
        session.clearProductSession();
        assertEquals("", session.getPONumber());
        assertEquals("", session.getComment());
        assertEquals("", session.getLastFeaturedDate());
        assertEquals("2026-12-16", session.getCurrentDate());
        assertEquals("2026-12-18", session.getSavedOrderDate());
        assertEquals(3, session.getOutletSize());
        assertTrue(session.isUserLogin());

        // Removes the user, the outlet count and the current date, yet keeps the app name, the
        // retail value and the retailer, outlet-selected and supplier-code flags.
        session.clearSession();
        assertFalse(session.isUserLogin());
        assertEquals("", session.getUserId());
        assertEquals("", session.getDefaultUserId());
        assertEquals("", session.getBusinessName());
        assertEquals(0, session.getOutletSize());
        assertEquals("", session.getCurrentDate());
        assertEquals("Greenvale Fresh", session.getAppName());
        assertEquals(1, session.getIsRetailCustomer());
        assertTrue(session.isRetailerFeatureEnable());
        assertTrue(session.getIsOutletSelected());
        assertTrue(session.getIsConfirmSuppliercode());
    }

    @Test
    public void aUserIdStoredAsANumber_readsAsTheMigratedCustomerMarker() {
        // commit() writes synchronously, so the read that follows sees the int. getUserId then
        // returns the marker constant, not 7.
        RuntimeEnvironment.getApplication().getSharedPreferences(UserSession.PREF, 0).edit().putInt(UserSession.USER_ID, 7).commit();
        assertEquals(Const.KEY_MIGRATED_B2B_CUSTOMER_EXCEPTION, session.getUserId());
    }
}
