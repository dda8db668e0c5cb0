// Stand-in for the analytics service that the game reports its sessions to. It reports nothing.
package com.a.a;

import android.content.Context;

public final class a {
	/** The activity paused. */
	public static void a(Context context) {
	}

	/** The activity resumed. */
	public static void b(Context context) {
	}

	/** The game started. */
	public static void e(Context context) {
	}
}
