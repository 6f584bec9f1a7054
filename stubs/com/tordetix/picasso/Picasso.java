// Stand-in for the image loader (not available here): only the source kinds that Target names.
package com.tordetix.picasso;

public class Picasso {
	public enum LoadedFrom {
		MEMORY, DISK, NETWORK
	}
}
