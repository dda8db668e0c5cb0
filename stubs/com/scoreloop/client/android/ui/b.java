// Stand-in for the leaderboard service's observer type, which the game activity implements.
package com.scoreloop.client.android.ui;

public interface b {
}
