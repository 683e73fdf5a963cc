package mc.chroneencore.hu.event;

public class ColorUtils {
	
	// A colour (0-9, a-f) or format (k-o, r) code after '&' gets '§'; every other '&' is left as it is.
	public static String translateColorCodes(String text) {
		return text.replaceAll("&([0-9a-fk-orA-FK-OR])", "§$1");
	}
	
}
