// Messages of the query, looked up by key.
public class OiStdDialogRes {

	private static final String[][] contents = {
		{ "SetPermissionException_desc", "Could not make kfod executable." },
	};

	public static String getString(String key) {
		for (int i = 0; i < contents.length; i++) {
			if (contents[i][0].equals(key))
				return contents[i][1];
		}
		return key;
	}
}
