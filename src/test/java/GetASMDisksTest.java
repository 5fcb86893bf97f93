/*
 * Builds two scratch disk files, runs GetASMDisks queries over them and checks the flat result
 * arrays, then checks input lookup by name, the execute-bit change and that a shell failure
 * becomes OiilQueryException.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilQueryException;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GetASMDisksTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Sizes are i times 1048576 bytes, so a is 1 MiB and b 2 MiB; the folder path returned serves
	 * as the discovery string.
	 */
	private String disks() throws Exception {
		System.setProperty("oracle.installer.NatLibDir", new File("stubs").getAbsolutePath());
		for (int i = 1; i <= 2; i++) {
			RandomAccessFile f = new RandomAccessFile(new File(tmp.getRoot(), i == 1 ? "a" : "b"), "rw");
			f.setLength(i * 1048576L);
			f.close();
		}
		return tmp.getRoot().getPath();
	}

	@Test
	public void allDisksGivePathNameAndSize() throws Exception {
		String d = disks();
		// Three strings per disk: path, name, size in megabytes.
		assertArrayEquals(new String[] { d + "/a", "a", "1", d + "/b", "b", "2" },
			(String[]) new GetASMDisks().performQuery(d, false));
	}

	@Test
	public void candidateDisksTakeAQuotedDiscoveryString() throws Exception {
		String d = disks();
		// With the flag true the third field is CANDIDATE, and the glob is passed quoted.
		assertArrayEquals(new String[] { d + "/a", "a", "CANDIDATE", d + "/b", "b", "CANDIDATE" },
			(String[]) new GetASMDisks().performQuery("'" + d + "/*'", true));
	}

	@Test
	public void retItemPicksTheInputByName() {
		Vector inputs = new Vector();
		inputs.addElement(new OiilActionInputElement("a", "x"));
		inputs.addElement(new OiilActionInputElement("b", "y"));
		assertEquals("y", new GetASMDisks().retItem(inputs, "b"));
		assertNull(new GetASMDisks().retItem(inputs, "c"));
	}

	@Test
	public void setPermissionMakesTheFileExecutable() throws Exception {
		File f = tmp.newFile("kfod");
		Files.setPosixFilePermissions(f.toPath(), PosixFilePermissions.fromString("rw-r--r--"));
		GetASMDisks.setPermission(f.getPath());
		// Owner and group gain execute; others stay read-only.
		assertEquals("rwxrwxr--", PosixFilePermissions.toString(Files.getPosixFilePermissions(f.toPath())));
	}

	@Test(expected = OiilQueryException.class)
	public void aShellThatCannotRunIsAQueryError() throws Exception {
		// 912 selects cmd.exe, and a failure to run it must surface as OiilQueryException.
		new RunLocalUnixCommand("kfod.exe", 912);
	}
}
