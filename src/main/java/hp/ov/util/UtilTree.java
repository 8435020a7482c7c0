package hp.ov.util;

import hp.ov.licensing.licenseWrapper;

import mlsoft.mct.MlTree;

/**
 * A tree that takes input only while its licence is granted.
 */
public class UtilTree extends MlTree
{
	public void enable(licenseWrapper licence)
	{
		setEnabled(licence.isGranted());
	}
}
