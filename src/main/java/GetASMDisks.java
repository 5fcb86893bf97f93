import java.io.File;
import java.util.Arrays;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class GetASMDisks  {

	public static String SOLKFOD 	= "kfod n=true";
	public static String WINKFOD 	= "kfod.exe \" nohdr=true ";

	public String pathname = "";

	private String[] splitString(String Source,     //return token array
			String separator) {

		StringTokenizer strtok = new StringTokenizer(Source,separator);
		String[] retArr = new String[strtok.countTokens()];
		int i = 0;
		while(strtok.hasMoreTokens()) {
			retArr[i] = strtok.nextToken().trim();
			i++;
		}
		return retArr;

	}

	public Object performQuery(String discovery_string, boolean candidateDisksOnly)
	throws OiilQueryException {

		String[] retVal = null;

		// Get the path to kfod
		String command = "";
		String argument = "";
		pathname = System.getProperty("oracle.installer.NatLibDir") + File.separator;

		//Create object to get platID
		OiixPlatform op = new OiixPlatform();
		int platID = op.getCurrentPlatform();

		if (discovery_string != null && !discovery_string.equals("")) {
			if (discovery_string.startsWith("'"))
				argument = " asm_diskstring=" + discovery_string.trim();
			else
				argument = " asm_diskstring='" + discovery_string.trim() + "'";
		}
		if (!candidateDisksOnly)
			argument = argument + " op=disks disks=all status=true";

		// Unix-like platform ids
		if (platID == 453 || platID == 46 || platID == 173) {
			command = pathname + SOLKFOD + argument;
			setPermission(pathname + splitString(SOLKFOD, " ")[0]);
		}
		// Windows platform id
		if (platID == 912) {
			command = "\"" + pathname + WINKFOD + argument;
		}

		// Run the command and collect its output lines.
		RunLocalUnixCommand commandObject = new RunLocalUnixCommand(command, platID);

		String[] lines = commandObject.outStore;

		String ls_str;             		 // A String of data
		String[] tokens = null;
		int tokenLen = 0;

		retVal = new String[(lines.length) *3];

		int rIdx=0;
		for (int j=0;j < lines.length;j++ ){

			ls_str=lines[j]; // Breaking out each string to do the substring.
			// This is for each string of data.
			ls_str=ls_str.trim();
			tokens = splitString(ls_str, " ");
			tokenLen=tokens.length;
			// Do the substring to get the Disk name, Path, and Disk Size for the display.
			if (!candidateDisksOnly)
			{
				if(tokenLen >= 3){
					retVal[rIdx++] = tokens[tokenLen-1]; // disk path
					retVal[rIdx++] = tokens[tokenLen-3]; // disk Name
					retVal[rIdx++] = tokens[tokenLen-2]; // disk Size
				}
			}
			else {
				if (tokenLen >= 2)
				{
					retVal[rIdx++] = tokens[tokenLen-1]; // disk path
					retVal[rIdx++] = tokens[tokenLen-2]; // disk Name
					retVal[rIdx++] = "CANDIDATE"; // disk status
				}
			}
		}

		return Arrays.copyOf(retVal, rIdx);
	}

	public static void setPermission(String execname) {

		Runtime rt = Runtime.getRuntime();

		try
		{
			//Change permission
			Process p = rt.exec(new String[] { "/bin/chmod", "0774", execname });
			p.waitFor();

		}
		catch(Exception e)
		{
			String ioName = "SetPermissionException";
			System.out.println(OiStdDialogRes.getString(ioName + "_desc"));
		}
	}

	public Object retItem(Vector inputs,String param){

		int pos=OiixVectorOps.vectIndexOf(inputs,param);
		if (pos == -1)
		{
			return null;
		}
		else {
			OiilActionInputElement aie=(OiilActionInputElement)inputs.elementAt(pos);
			return aie.getObject();
		}
	}


	public static void main(String[] args) {

		GetASMDisks gp = new GetASMDisks();
		String[] retVal = null;
		try {
			retVal = (String[]) gp.performQuery("/dev/rdsk",false);
			for ( int i=0 ; i < retVal.length ; i++ )
				System.out.println(retVal[i] );
		} catch (OiilQueryException q) {
			System.out.println(q.getMessage() );
		}

	}
}
