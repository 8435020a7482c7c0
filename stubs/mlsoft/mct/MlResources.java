// Stand-in for the mlsoft.mct widget toolkit, which no registry serves: named values for
// MlTree.setValues.
package mlsoft.mct;

import java.util.Hashtable;

public class MlResources extends Hashtable
{
	public void add(String name, Object value)
	{
		put(name, value);
	}
}
