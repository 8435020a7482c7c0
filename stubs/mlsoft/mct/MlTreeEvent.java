// Stand-in for the mlsoft.mct widget toolkit, which no registry serves: a tree event's type and
// row (types in MlTree).
package mlsoft.mct;

import java.util.EventObject;

public class MlTreeEvent extends EventObject
{
	public MlTreeEvent(Object source, int type, int row)
	{
		super(source);
		this.type = type;
		this.row = row;
	}

	public int getType()
	{
		return type;
	}

	public int getRow()
	{
		return row;
	}

	private int type;
	private int row;
}
