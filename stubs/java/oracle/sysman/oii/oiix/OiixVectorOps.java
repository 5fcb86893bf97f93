// Stand-in for the installer's vector helpers; the installer can't be had here.
package oracle.sysman.oii.oiix;

import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;

public class OiixVectorOps {

	// Index of the first input named param, -1 where none is.
	public static int vectIndexOf(Vector inputs, String param) {
		for (int i = 0; i < inputs.size(); i++) {
			if (((OiilActionInputElement)inputs.elementAt(i)).getName().equals(param))
				return i;
		}
		return -1;
	}
}
