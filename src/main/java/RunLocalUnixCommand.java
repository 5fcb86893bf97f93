/*
 * Starts one command line in a child shell, reads its standard output into outStore one line at a
 * time, and turns any failure to start, read or wait into OiilQueryException.
 */
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilQueryException;

// Runs a command line through the platform's shell and keeps the lines it prints.
public class RunLocalUnixCommand {

	public String[] outStore;

	public RunLocalUnixCommand(String command, int platID)
	throws OiilQueryException {

		String[] shell = (platID == 912) ? new String[] { "cmd.exe", "/c", command }
			: new String[] { "/bin/sh", "-c", command };
		Vector lines = new Vector();
		try
		{
			ProcessBuilder pb = new ProcessBuilder(shell);
			// Stderr is inherited rather than captured, so outStore holds standard output only.
			pb.redirectError(ProcessBuilder.Redirect.INHERIT);
			Process p = pb.start();
			BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
			String line;
			while ((line = in.readLine()) != null)
				lines.addElement(line);
			p.waitFor();
		}
		catch(Exception e)
		{
			throw new OiilQueryException(e.toString());
		}
		outStore = new String[lines.size()];
		lines.copyInto(outStore);
	}
}
