// Stand-in of the login plug-in's API, written for this plug-in. Signing in is not part of the stand-in: nobody logs
// in, so every player counts as not logged in, as one who has just joined.
package fr.xephi.authme.api.v3;

import org.bukkit.entity.Player;

public class AuthMeApi {
	private static final AuthMeApi INSTANCE = new AuthMeApi();

	public static AuthMeApi getInstance() {
		return INSTANCE;
	}

	public boolean isAuthenticated(Player player) {
		return false;
	}
}
