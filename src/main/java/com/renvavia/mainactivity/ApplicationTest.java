/*
 * Instrumentation test case that starts a plain Application and adds no tests.
 */
package com.renvavia.mainactivity;

import android.app.Application;
import android.test.ApplicationTestCase;

public class ApplicationTest extends ApplicationTestCase<Application> {
	public ApplicationTest() {
		super(Application.class);
	}
}
