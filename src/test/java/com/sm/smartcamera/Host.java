package com.sm.smartcamera;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The host's part of a run here: the phone's cameras and the click sound's media.
 */
public class Host {
	public static void setUp() {
		DeviceCamera.install();
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(100, 0));
	}
}
