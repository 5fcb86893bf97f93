// Stand-in for the installer's platform lookup; the installer can't be had here.
package oracle.sysman.oii.oiix;

public class OiixPlatform {

	// 912 Windows, 453 SunOS, 46 for any other (Unix-like).
	public int getCurrentPlatform() {
		String os = System.getProperty("os.name");
		if (os.startsWith("Windows"))
			return 912;
		if (os.equals("SunOS"))
			return 453;
		return 46;
	}
}
