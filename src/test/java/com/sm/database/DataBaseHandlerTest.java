/*
 * Checks that a DataBaseHandler built on a fresh application reports no contacts, both by count
 * and by listing them.
 */
package com.sm.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBaseHandlerTest {

	@Test
	public void firstOpenCreatesTheTable() {
		DataBaseHandler handler = new DataBaseHandler(RuntimeEnvironment.getApplication());
		// A query against a missing table would throw, so a zero count shows that the first open
		// created the table.
		assertEquals(0, handler.getContactsCount());
		assertTrue(handler.getAllContacts().isEmpty());
	}
}
