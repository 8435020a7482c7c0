// Stand-in for the mlsoft.mct widget toolkit, which no registry serves: names the chosen tab.
package mlsoft.mct;

import java.util.EventObject;

public class MlTabPanelEvent extends EventObject
{
	public MlTabPanelEvent(Object source, String name)
	{
		super(source);
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	private String name;
}
